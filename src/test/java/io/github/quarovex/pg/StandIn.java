/*
 * Runs the StandInServer in the test's own process. The constructor swaps System.out for a buffer,
 * loads the plugin from target/classes and starts the server. close stops the server and puts the
 * console back. It must be closed, as with try-with-resources, or later output stays captured.
 */
package io.github.quarovex.pg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

/**
 * The stand-in server started in the test's process, with the plugin from the build's classes and the given folder
 * as the server's folder, driven with console lines.
 */
class StandIn implements AutoCloseable {

    final File folder;
    private final StandInServer server;
    /**
     * The System.out seen at construction, which close puts back.
     */
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    StandIn(File folder) throws IOException {
        this.folder = folder;
        // Swapped before the server exists so that output() also holds what start printed;
        // autoflush sends each line to the buffer at once.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8.name()));
        server = new StandInServer(folder);
        // Relative to the working folder, so the main classes must have been built there first.
        server.load(new File("target/classes"));
        server.start();
    }

    /** Runs the console lines and returns what they printed. */
    String run(String... lines) {
        // Only bytes written after this point are returned, so each run sees only its own output.
        int from = out.size();
        for (String line : lines) {
            server.line(line);
        }
        return new String(out.toByteArray(), from, out.size() - from, StandardCharsets.UTF_8);
    }

    String output() {
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A file in the plugin's data folder of the server folder. */
    static File data(File folder, String path) {
        return new File(folder, "plugins/ProjectPG/" + path);
    }

    static void write(File folder, String path, String text) throws IOException {
        File f = data(folder, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** A board map whose stops lie on the x axis at the given x, with spawn, finish and spectator points. */
    static void boardMap(File folder, String name, int... stopXs) throws IOException {
        StringBuilder stops = new StringBuilder();
        for (int i = 0; i < stopXs.length; i++) {
            stops.append(i == 0 ? "" : ",").append('"').append(i).append("\":").append(point(stopXs[i], 63, 0));
        }
        // For stops 2, 4, 6 this writes stops 0 to 2 at those x and y 63, start 0 64 0, finish 8
        // 64 0 and the spectator area 0 80 0; at least one x is needed.
        write(folder, "maps/" + name + ".json", "{\"Name\":\"" + name + "\",\"Start\":" + point(0, 64, 0) + ",\"Stops\":{" + stops
                + "},\"Finish\":" + point(stopXs[stopXs.length - 1] + 2, 64, 0) + ",\"Spectator area\":" + point(0, 80, 0) + "}");
    }

    private static String point(int x, int y, int z) {
        return "{\"X\":" + x + ",\"Y\":" + y + ",\"Z\":" + z + ",\"World\":\"world\"}";
    }

    @Override
    public void close() {
        // Stopped before the console comes back, so whatever stop prints is still buffered.
        server.stop();
        System.setOut(console);
    }
}
