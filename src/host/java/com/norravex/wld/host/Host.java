/*
 * A JUnit test run as a program, so RobolectricTestRunner, in native graphics mode, sets up the
 * Android runtime before session() starts. session() builds a Driver, places two sample photos,
 * launches the manifest's launcher activity, and then reads commands from standard input, one per
 * line, passing each to the Driver. After each command that can change things, report() prints new
 * toasts, server lines and the screen, and saves target/screen.png. The session ends on quit, at
 * the end of input, or when no activity is left.
 */
package com.norravex.wld.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: launches the manifest's launcher activity on Robolectric against the
 * stand-in server and lets a person use the app from a terminal (commands on standard input).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {

    private static final String HELP = "commands: tap <id or text>, type <id> <text>, enter <id>, pull <id>, scroll <id>, back, screen, shot <file.png>, wait, quit";
    private final PrintStream out = System.out;

    public static void main(String[] args) {
        // Exits with 0 when the test passed and 1 otherwise, including when session() threw.
        System.exit(new JUnitCore().run(Host.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        Driver driver = new Driver();
        driver.photo("photo1.jpg", Color.rgb(0x4D, 0x7B, 0xF8));
        driver.photo("photo2.jpg", Color.rgb(0xFF, 0x9C, 0x00));
        out.println("stand-in server at " + driver.server.baseUrl() + "\n" + HELP);
        Intent launcher = driver.app.getPackageManager().getLaunchIntentForPackage(driver.app.getPackageName());
        driver.launch(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class));
        report(driver);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // current() is checked first, so no line is read after the app has closed.
        while (driver.current() != null && (line = in.readLine()) != null && !line.trim().equals("quit")) {
            // The limit of 3 keeps spaces in the last word: "type name Ann Lee" gives "type",
            // "name" and "Ann Lee".
            String[] word = line.trim().split(" ", 3);
            out.println("> " + line.trim());
            try {
                switch (word[0]) {
                    case "tap":
                        // tap takes the whole rest of the line after "tap", so keys with spaces
                        // work, such as "tap Sign in".
                        driver.tap(line.trim().substring(3).trim());
                        break;
                    case "type":
                        driver.type(word[1], word.length > 2 ? word[2] : "");
                        break;
                    case "enter":
                        driver.enter(word[1]);
                        break;
                    case "pull":
                        driver.pull(word[1]);
                        break;
                    case "scroll":
                        driver.scroll(word[1]);
                        break;
                    case "back":
                        driver.back();
                        break;
                    case "wait":
                        driver.settle();
                        break;
                    case "shot":
                        driver.shot(new File(word[1]));
                        out.println("wrote " + word[1]);
                        // shot and unknown commands skip report(); "screen" falls through to it,
                        // and report() prints the screen.
                        continue;
                    case "screen":
                        break;
                    default:
                        out.println(HELP);
                        continue;
                }
            } catch (Throwable e) {
                // Any failure, such as a view not found or a missing argument, is printed and the
                // session goes on; report() still runs.
                out.println("error: " + e);
            }
            report(driver);
        }
        driver.stop();
    }

    private void report(Driver driver) throws Exception {
        for (String news : driver.news()) {
            out.println(news);
        }
        out.print(driver.screen());
        if (driver.current() != null) {
            driver.shot(new File("target/screen.png"));
        }
    }
}
