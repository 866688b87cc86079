/*
 * Holds one File, fixed at construction and never replaced.
 */
package com.mintegral.msdk.base.common.net.model;

import java.io.File;

/**
 * A file parameter of RequestParams.
 */
public final class FileParam {
    private final File file;

    public FileParam(File file) {
        this.file = file;
    }

    public final File getFile() {
        return this.file;
    }
}
