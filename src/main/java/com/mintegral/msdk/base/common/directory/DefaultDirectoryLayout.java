/*
 * Describes the SDK's on-disk directory tree under a given root. buildDirectories returns the
 * top-level nodes, each tagged with a CrashLogType and named by an external constant, and attaches
 * child nodes to some of them. DirectoryManager later walks this tree to create the directories.
 */
package com.mintegral.msdk.base.common.directory;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;

import java.util.ArrayList;
import java.util.List;

public final class DefaultDirectoryLayout extends DirectoryLayout {
	public DefaultDirectoryLayout(String rootDirectory) {
		super(rootDirectory);
	}

	@Override
	protected final List<DirectoryNode> buildDirectories() {
		List<DirectoryNode> roots = new ArrayList();

		addDirectory(roots, CrashLogType.MINTEGRAL_RES_MANAGER_DIR,
				R.attr.aRCK);

		// The node returned by addDirectory is kept so that child directories can be attached to
		// it.
		DirectoryNode mintegralVC = addDirectory(roots,
				CrashLogType.AD_MOVIES, androidx.browser.R.string.ntwLiZC);
		mintegralVC.addChild(CrashLogType.MINTEGRAL_VC,
				BrowserActionsFallbackMenuView.nZdFWm);
		
		DirectoryNode mintegral700 = addDirectory(roots,CrashLogType.AD_MINTEGRAL_700, androidx.browser.R.string.zHc);
		mintegral700.addChild(CrashLogType.MINTEGRAL_700_IMG, androidx.browser.R.string.ByctSQcZ);
		mintegral700.addChild(CrashLogType.MINTEGRAL_700_RES, androidx.browser.R.ZFZZFqgFv);
		mintegral700.addChild(CrashLogType.MINTEGRAL_700_HTML,androidx.browser.R.style.keYqnnMzwHMZV);

		// MINTEGRAL_OTHER is added here with a MINTEGRAL_700_APK child, and added again as a plain
		// top-level node further down.
		addDirectory(roots,CrashLogType.MINTEGRAL_OTHER, androidx.browser.R.attr.ApPglkqjTTzQrb).addChild(CrashLogType.MINTEGRAL_700_APK,androidx.browser.R.style.bYlYQ);
		
		addDirectory(roots, CrashLogType.MINTEGRAL_CRASH_INFO, 
				SafeIterableMap.dtgPCJwXCswisla);
		
		addDirectory(roots, CrashLogType.MINTEGRAL_OTHER, androidx.browser.R.attr.ApPglkqjTTzQrb);
		return roots;
	}
}
