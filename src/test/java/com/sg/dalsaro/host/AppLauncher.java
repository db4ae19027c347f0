package com.sg.dalsaro.host;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone would, then plays the steps in the file named by -Dsteps, one a line
 * (see AppHost.play). With no steps it shows the first screen the app rests on.
 * Run: mvn -q test -Dtest=AppLauncher [-Dsteps=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    private AppHost host;

    @Test
    public void start() throws Exception {
        host = new AppHost();
        host.launch();
        // An empty default means no file is read; the launch alone then shows the screen the app
        // rests on.
        String steps = System.getProperty("steps", "");
        if (steps.isEmpty()) {
            host.screen();
            return;
        }
        // Each line is echoed before it plays, so the output shows which step was running when one
        // fails.
        for (String line : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8)) {
            System.out.println("> " + line);
            host.play(line);
        }
    }

    @After
    public void tearDown() {
        // Runs after start, whether it passed or failed, so the host is closed either way.
        host.close();
    }
}
