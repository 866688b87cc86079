package com.mintegral.msdk.base.common.directory;

import java.util.ArrayList;
import java.util.List;

/** One directory of a layout: its kind, its name under the parent, and its children. */
public final class DirectoryNode {
    private final CrashLogType type;
    private final String name;
    private DirectoryNode parent;
    private final List<DirectoryNode> children = new ArrayList<>();

    public DirectoryNode(CrashLogType type, String name) {
        this.type = type;
        this.name = name;
    }

    public CrashLogType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public DirectoryNode getParent() {
        return parent;
    }

    public List<DirectoryNode> getChildren() {
        return children;
    }

    /** Adds a child directory and returns it. */
    public DirectoryNode addChild(CrashLogType type, String name) {
        return addChild(new DirectoryNode(type, name));
    }

    DirectoryNode addChild(DirectoryNode child) {
        child.parent = this;
        children.add(child);
        return child;
    }
}
