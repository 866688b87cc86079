/*
 * Checks DirectoryManager's folder tree. With no context no folder is made; after SDK init with an
 * app, every CrashLogType has a folder under the app's external files directory, nested as the
 * asserts below describe.
 */
package com.mintegral.msdk.base.common.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mintegral.msdk.base.controller.SdkController;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.StringTable;

@RunWith(RobolectricTestRunner.class)
public class DirectoryManagerTest {

    @BeforeClass
    public static void strings() {
        StringTable.fill();
    }

    @Test
    public void buildsTheFolderTreeUnderTheAppDirectory() throws Exception {
        // Both static fields are reset first, so that each init below runs as if the SDK had never
        // been set up.
        com.mintegral.msdk.base.database.ImpressionCounterDaoTest.reset(DirectoryManager.class, "instance");
        com.mintegral.msdk.base.database.ImpressionCounterDaoTest.reset(com.mintegral.msdk.base.utils.SdkInitUtils.class, "initialized");
        SdkController.getInstance().init(null, null, null);
        // An init without a context makes no folders, so the video cache folder reads null.
        assertNull(DirectoryManager.getDirectory(CrashLogType.MINTEGRAL_VC));

        Application app = RuntimeEnvironment.getApplication();
        SdkController.getInstance().init(app, "app", "key");
        File root = DirectoryManager.getDirectory(CrashLogType.ROOT);
        assertEquals(app.getExternalFilesDir(null).getAbsolutePath(), root.getAbsolutePath());

        for (CrashLogType type : CrashLogType.values()) {
            assertTrue(type.name(), DirectoryManager.getDirectory(type).isDirectory());
        }
        // The video cache sits two levels below root: root, then AD_MOVIES, then MINTEGRAL_VC. The
        // 700 HTML and APK folders sit under AD_MINTEGRAL_700 and MINTEGRAL_OTHER.
        assertEquals(root, DirectoryManager.getDirectory(CrashLogType.AD_MOVIES).getParentFile());
        assertEquals(DirectoryManager.getDirectory(CrashLogType.AD_MOVIES),
                DirectoryManager.getDirectory(CrashLogType.MINTEGRAL_VC).getParentFile());
        assertEquals(DirectoryManager.getDirectory(CrashLogType.AD_MINTEGRAL_700),
                DirectoryManager.getDirectory(CrashLogType.MINTEGRAL_700_HTML).getParentFile());
        assertEquals(DirectoryManager.getDirectory(CrashLogType.MINTEGRAL_OTHER),
                DirectoryManager.getDirectory(CrashLogType.MINTEGRAL_700_APK).getParentFile());
        assertEquals(new File(root, androidx.browser.R.string.zHc).getAbsolutePath(),
                DirectoryManager.getDirectoryPath(CrashLogType.AD_MINTEGRAL_700));
    }
}
