package com.dorroro.question.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;

import dalvik.system.DexFile;

/**
 * Stand-in for the device's dex loader, which Robolectric does not have: ARouter.init reads the
 * route classes' names from the APK's dex; here a DexFile lists the route classes found in the
 * class path's directories instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException, URISyntaxException {
        Set<String> names = new TreeSet<>();
        Enumeration<URL> dirs = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (dirs.hasMoreElements()) {
            File[] files = new File(dirs.nextElement().toURI()).listFiles();
            for (File file : files == null ? new File[0] : files) {
                String name = file.getName();
                if (name.endsWith(".class")) {
                    names.add((ROUTES + "/" + name.substring(0, name.length() - 6)).replace('/', '.'));
                }
            }
        }
        return Collections.enumeration(names);
    }
}
