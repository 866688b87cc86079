/*
 * Process-wide singleton that records, for each CrashLogType, the File created for it on disk. The
 * instance comes from init, possibly reached through SdkInitUtils.init when getInstance finds none
 * and a context exists. createDirectories walks the layout tree depth-first and adds an entry for
 * each directory it creates. getDirectory and getDirectoryPath look entries up by type and return
 * null when there is no instance or no matching entry.
 */
package com.mintegral.msdk.base.common.directory;

import android.util.Log;

import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;

import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.base.utils.SdkInitUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public final class DirectoryManager {
	private static DirectoryManager instance;
	private DirectoryLayout layout;
	private ArrayList<DirectoryEntry> directories;

	private DirectoryManager(DirectoryLayout layout) {
		this.layout = layout;
		this.directories = new ArrayList();
	}

	public static synchronized void init(DirectoryLayout layout) {
		// Only the first call takes effect; later layouts are ignored.
		if (instance == null) {
			instance = new DirectoryManager(layout);
		}
	}

	public static synchronized DirectoryManager getInstance() {
		// When no instance exists yet, this tries SDK initialization with the controller's
		// context; if the instance is still null afterwards, an error is logged and null is
		// returned.
		if ((instance == null) && (SdkController.getInstance().getContext() != null)) {
			SdkInitUtils.init(SdkController.getInstance().getContext());
		}

		if (instance == null) {
			Log.e(BrowserActionsFallbackMenuView.WbChU, R.KSuz);
		}
		return instance;
	}

	public static File getDirectory(CrashLogType type) {
		try {
			if (getInstance() != null) {
				// This is a linear scan, so for a type recorded more than once the first directory
				// created wins.
				for (DirectoryEntry entry : getInstance().directories) {
					if (entry.type.equals(type)) {
						return entry.directory;
					}
				}
			}
		} catch (Throwable localThrowable) {
			String message = localThrowable.getMessage();
			Logger.error(BrowserActionsFallbackMenuView.WbChU, message, localThrowable);
		}
		return null;
	}

	public static String getDirectoryPath(CrashLogType type) {
		File dir = getDirectory(type);
		return dir != null ? dir.getAbsolutePath() : null;
	}

	public final boolean createDirectories() {
		return ensureDirectories(this.layout.getRoot());
	}

	// Creates the node's directory under its parent's, then all of its children.
	private boolean ensureDirectories(DirectoryNode node) {
		String location = null;

		DirectoryNode parent = node.getParent();
		// The root node's name is used as its full path, while every other node is placed under
		// its parent's directory.
		if (parent == null) {
			location = node.getName();
		} else {
			// This relies on the parent's entry already being recorded, which is why
			// ensureDirectories adds each entry before it recurses into the children.
			location = getDirectory(parent.getType()).getAbsolutePath()
					+ File.separator + node.getName();
		}

		File directory = new File(location);
		// An existing directory counts as success. A failed mkdirs stops the whole walk, keeping
		// the entries added so far.
		if (!directory.exists() ? !directory.mkdirs() : false) {
			return false;
		}

		directories.add(new DirectoryEntry(node.getType(), directory));

		Collection<DirectoryNode> children = node.getChildren();
		if (children != null) {
			for (DirectoryNode child : children) {
				if (!ensureDirectories(child)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Pairs a directory type with the File created for it, so getDirectory can look it up.
	 */
	private static final class DirectoryEntry {
		public CrashLogType type;
		public File directory;

		public DirectoryEntry(CrashLogType type, File directory) {
			this.type = type;
			this.directory = directory;
		}
	}
}
