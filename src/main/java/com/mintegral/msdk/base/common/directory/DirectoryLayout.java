package com.mintegral.msdk.base.common.directory;

import java.util.List;

/**
 * A tree of directories under one base directory. Subclasses list the top-level directories;
 * getRoot puts them under a ROOT node named by the base directory's path.
 */
public abstract class DirectoryLayout {
    private final String rootDirectory;

    public DirectoryLayout(String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    protected abstract List<DirectoryNode> buildDirectories();

    /** Creates a top-level directory node, adds it to the list and returns it. */
    protected final DirectoryNode addDirectory(List<DirectoryNode> roots, CrashLogType type, String name) {
        DirectoryNode node = new DirectoryNode(type, name);
        roots.add(node);
        return node;
    }

    public final DirectoryNode getRoot() {
        DirectoryNode root = new DirectoryNode(CrashLogType.ROOT, rootDirectory);
        for (DirectoryNode node : buildDirectories()) {
            root.addChild(node);
        }
        return root;
    }
}
