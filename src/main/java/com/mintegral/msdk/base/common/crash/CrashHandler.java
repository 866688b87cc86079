/*
 * Installs itself as the process-wide default uncaught exception handler, keeping whichever
 * handler was there before. When a thread dies, uncaughtException picks paths from the app
 * settings' crash filter and checks whether the stack trace text contains one. On a match,
 * saveCrashLog writes a log file, the file and a JSON summary go to the Handler for ReportSender,
 * and killProcess ends the process after 2 s. Otherwise the crash goes to the saved handler.
 * lastThrowable is the state shared between uncaughtException and saveCrashLog, and register must
 * follow getInstance.
 */
package com.mintegral.msdk.base.common.crash;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.base.common.directory.CrashLogType;
import com.mintegral.msdk.base.common.directory.DirectoryManager;
import com.mintegral.msdk.base.common.report.ReportSender;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.store.preference.PreferenceStore;
import com.mintegral.msdk.control.AdSettings;
import com.mintegral.msdk.control.CampaignController;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class CrashHandler implements Thread.UncaughtExceptionHandler {


	/**
	 * Volatile so the double-checked locking in getInstance never hands out a partly built
	 * instance.
	 */
	private static volatile CrashHandler instance = null;

	/**
	 * Set only by register; while it is null, a crash that matches no path is neither logged nor
	 * passed on.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;// 系统默认的UncaughtException处理类

	/**
	 * Weak so the singleton does not keep the context alive; buildCrashInfo and the Handler both
	 * stop early once it has been cleared.
	 */
	private WeakReference<Context> contextRef;
	/**
	 * Written by uncaughtException before handleCrash runs; saveCrashLog returns null while it is
	 * still null.
	 */
	private Throwable lastThrowable;

	private CrashHandler(Context context) {
		contextRef = new WeakReference(context);
	}

	/**
	 * Only the context from the first call is kept; contexts passed to later calls are ignored.
	 */
	public static CrashHandler getInstance(Context context) {
		if (instance == null) {
			synchronized (CrashHandler.class) {
				if (instance == null) {
					instance = new CrashHandler(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Saves the current default before replacing it, so handleCrash can hand unmatched crashes
	 * back to it.
	 */
	public final void register() {
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * Returns the fallback constant unchanged if the context is gone or any step throws; otherwise
	 * returns the JSON text with two constant prefixes in front of it.
	 */
	private String buildCrashInfo(Throwable ex, String ts) {
		String errorInfo = androidx.asynclayoutinflater.R.drawable.GcHWUuRb;
		try {
			JSONObject data = new JSONObject();
			Context context = contextRef.get();
			if (context == null) {
				return errorInfo;
			}
			// Bytes are divided by 1048576 to give MB, e.g. a maxMemory of 268435456 becomes
			// 256.0.
			float vaMem = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));// 最大运行内存
			float taMem = (float) (Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024));// 已经分配的内存
			float fMem = (float) (Runtime.getRuntime().freeMemory() * 1.0 / (1024 * 1024));// 分配的内存里面，空闲的内存
			// Usable and total space of external storage, turned into human-readable sizes by
			// Formatter.
			File root = Environment.getExternalStorageDirectory();
			long blockSizeLong = root.getUsableSpace();
			long totalSpaceLong = root.getTotalSpace();
			String iFree = Formatter.formatFileSize(context, blockSizeLong);
			String iTotal = Formatter.formatFileSize(context, totalSpaceLong);

			data.put(androidx.asynclayoutinflater.R.style.MiuUNc, String.valueOf(vaMem));
			data.put(TaskExecutor.PsgBjjJcVhoY, String.valueOf(taMem));
			data.put(androidx.asynclayoutinflater.R.id.WOZfXhregPDyd, fMem);
			data.put(R.drawable.FTxYwzkrCBT, iFree);
			data.put(CustomTabsIntent.Builder.iyHxIrlIVhcqLA, iTotal);
			data.put(BrowserActionsIntent.DXSvEdFN, ts);

			String packageInfo = PreferenceStore.getInstance().getString(BrowserActionsIntent.ZWtGRHVeHvE);
			if (!TextUtils.isEmpty(packageInfo)) {
				data.put(CustomTabsIntent.Builder.bdRlMHsZDOrA, packageInfo);
			}

			// Printing into a StringWriter keeps the full trace with message and causes, unlike
			// getStackTraceText, which holds only this throwable's frames.
			StringWriter info = new StringWriter();
			PrintWriter printWriter = new PrintWriter(info);
			ex.printStackTrace(printWriter);
			data.put(SafeIterableMap.dtgPCJwXCswisla, info.toString());
			errorInfo = data.toString();
			errorInfo = R.attr.seVGlJVYqw + (androidx.asynclayoutinflater.R.dimen.Yquc + errorInfo);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return errorInfo;
	}

	@Override
	public void uncaughtException(Thread t, Throwable ex) {
		try {
			lastThrowable = ex;
			AdSettings adSettings = CampaignController.getInstance().getAppSettings(SdkController.getInstance().getAppId());
			if (adSettings == null) {
				adSettings = CampaignController.getInstance().createDefaultUnitSetting();
			}

			String matchUrl;
			if (adSettings.getCrashFilter() == null) {
				matchUrl = CustomTabsCallback.ygiRviiKqOQke;
			} else {
				matchUrl = adSettings.getCrashFilter();
			}
			// Each group-1 capture in the filter is treated as its own path. If nothing is
			// captured, the whole filter string is used as a single path. The crash is handled
			// once: with the first path it contains, else with the last path, which hands it on.
			List<String> cp = findMatches(matchUrl, androidx.arch.core.R.FsFOHCElBVlQnYQ);
			// Example: captures "x" and "y" with a trace containing neither; the loop reaches i =
			// 1 and passes "y", handleCrash finds no match and forwards to defaultHandler.
			if (cp.size() > 0) {
				for (int i = 0; i < cp.size(); i++) {
					String path = cp.get(i);
					if (getStackTraceText(ex).contains(path) || i == cp.size() - 1) {
						handleCrash(getStackTraceText(ex), path, ex, t);
						break;
					}
				}
			} else {
				handleCrash(getStackTraceText(ex), matchUrl, ex, t);
			}
		} catch (Exception ex1) {
			// Any failure while reading settings ends the process after the usual sleep, without
			// calling defaultHandler.
			killProcess(t, ex);
			ex1.printStackTrace();
		}
	}

	/**
	 * Joins each frame's text with a separator constant, so path matching sees only class, method,
	 * file and line of the top throwable.
	 */
	private String getStackTraceText(Throwable throwable) {
		StackTraceElement[] stack = throwable.getStackTrace();
		StringBuilder exceptions = new StringBuilder();
		for (int i = 0; i < stack.length; i++) {
			String cr = stack[i].toString() + androidx.asynclayoutinflater.R.color.uwF;
			exceptions.append(cr);
		}
		return exceptions.toString();
	}

	/**
	 * If saving the log fails, nothing is reported, and the process still ends.
	 */
	private void handleCrash(String exceptionString, String path, Throwable ex, Thread t) {
		// This check decides the branch: a match means log, report and kill; no match means
		// delegating to the previous handler.
		if (exceptionString.contains(path)) {
			HashMap<String, Object> result = saveCrashLog();
			if (result != null) {
				if (result.get(R.string.FOTuxoVEfjEOA) != null) {
					Message msg = Message.obtain();
					HashMap<String, Object> object = new HashMap<>();
					// The timestamp is the same string that saveCrashLog used in the file name, so
					// the JSON and the file name agree.
					String crashInfo = buildCrashInfo(ex, (String) result.get(androidx.asynclayoutinflater.R.drawable.nKz));
					object.put(SafeIterableMap.dtgPCJwXCswisla, crashInfo);
					object.put(R.string.FOTuxoVEfjEOA, result.get(R.string.FOTuxoVEfjEOA));
					msg.obj = object;
					msg.what = 101;
					// killProcess sleeps for 2 s after this, which is the only window the handler
					// gets to process the message. On the handler's own thread its looper is held
					// by this crash, so the message is handled here.
					if (handler.getLooper().getThread() == t) {
						handler.handleMessage(msg);
					} else {
						handler.sendMessage(msg);
					}
				}
			}
			killProcess(t, ex);
		} else {
			if (defaultHandler != null) {
				defaultHandler.uncaughtException(t, ex);
			}
		}
	}


	/**
	 * Collects group 1 of every match. It returns an empty list when nothing matches, and an empty
	 * or partial list when the pattern fails to compile or has no group 1, because the exception
	 * is caught. A group 1 that takes no part in a match adds null.
	 */
	private List<String> findMatches(String source, String subStr) {
		List<String> stringList = new ArrayList<>();
		try {
			Pattern pattern = Pattern.compile(subStr);
			Matcher matcher = pattern.matcher(source);
			while (matcher.find()) {
				String group = matcher.group(1);
				stringList.add(group);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return stringList;
	}


	private void killProcess(Thread t, Throwable ex) {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Kills this process's own pid, so nothing after it runs.
		android.os.Process.killProcess(android.os.Process.myPid());
	}


	/**
	 * The no-argument Handler binds to the looper of the thread that runs the first getInstance,
	 * since field initializers run in the constructor; that thread must have a Looper.
	 */
	Handler handler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only message 101 is acted on; its obj must be a HashMap holding the crash text and
			// the log File.
			if (msg.what == 101) {
				Context context = (Context) contextRef.get();
				if (context == null) {
					return;
				}
				if (msg.obj instanceof HashMap) {
					HashMap<String, Object> map = (HashMap) msg.obj;
					if (map != null) {
						ReportSender rs = new ReportSender(context);
						rs.reportAndDeleteFile((String) map.get(SafeIterableMap.dtgPCJwXCswisla), (File) map.get(R.string.FOTuxoVEfjEOA));
					}
				}
			}
		}
	};

	/**
	 * Returns a map holding the written File and its timestamp, or null when lastThrowable is null
	 * or writing throws.
	 */
	private HashMap<String, Object> saveCrashLog() {
		HashMap<String, Object> result = new HashMap<>();

		if (lastThrowable != null) {

			String dirPath = DirectoryManager.getDirectoryPath(CrashLogType.MINTEGRAL_CRASH_INFO);
			// The result of mkdirs is ignored; if the directory is still missing, FileWriter
			// throws and the method returns null.
			File dir = new File((dirPath + R.attr.OxX));
			if (!dir.exists()) {
				dir.mkdirs();
			}
			SimpleDateFormat formatter = new SimpleDateFormat(CustomTabsClient.IrvMdP);
			String dataObj = formatter.format(new Date(System.currentTimeMillis()));
			// Two crashes with the same formatted time write to the same file name, so the later
			// one overwrites the earlier.
			File errorFile = new File((dirPath + R.attr.OxX + androidx.asynclayoutinflater.R.attr.cwphyUPOHNzOsi + dataObj + R.style.MCpuI));

			try {
				PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(errorFile)));
				// The file holds the JSON summary, then a separator line, then the full printed
				// trace.
				printWriter.println(buildCrashInfo(lastThrowable, dataObj));
				printWriter.println(androidx.asynclayoutinflater.R.id.GExo);
				lastThrowable.printStackTrace(printWriter);
				printWriter.close();
				result.put(R.string.FOTuxoVEfjEOA, errorFile);
				result.put(androidx.asynclayoutinflater.R.drawable.nKz, dataObj);
				return result;
			} catch (Exception e2) {
				e2.printStackTrace();
				return null;
			}

		}
		return null;
	}
}
