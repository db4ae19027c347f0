package com.sg.dalsaro.host;

import dalvik.system.DexFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The part of the phone that ARouter.init reads: on a phone it lists the classes in the APK's dex
 * files to find the generated route tables. Here there is no dex, so every dex file lists the
 * classes found in the class path's directories.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    /**
     * No file is opened and the name is ignored, so every DexFile lists the same classes.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File root = new File(entry);
            // Only directories are walked; jar entries on the class path add nothing.
            if (root.isDirectory()) {
                // The cut starts one past the root to drop the separator. For root
                // "target/classes" (14 chars) it starts at 15, so "target/classes/a/B.class"
                // becomes "a.B".
                collect(root, root.getPath().length() + 1, names);
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void collect(File dir, int rootLength, List<String> names) {
        File[] files = dir.listFiles();
        // listFiles gives null for a directory that can't be read; such a directory then adds no
        // names.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, rootLength, names);
            } else if (file.getName().endsWith(".class")) {
                String path = file.getPath();
                names.add(path.substring(rootLength, path.length() - ".class".length()).replace(File.separatorChar, '.'));
            }
        }
    }
}
