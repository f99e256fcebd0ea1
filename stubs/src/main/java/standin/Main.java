// Stand-in for a 1.13.2 server: its start as a runnable jar.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Runs the server in the current folder: the clock ticks 20 times a second on the main thread, and each line
 * of standard input is a console line run on that thread ("stop" or the end of input stops the server).
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = new StandInServer(new File("."));
        server.start();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String l = in.readLine(); l != null; l = in.readLine()) {
                    lines.add(l);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add("stop");
        }, "Console reader");
        reader.setDaemon(true);
        reader.start();
        long nextTick = System.nanoTime();
        while (!server.isStopped()) {
            long wait = nextTick - System.nanoTime();
            if (wait <= 0) {
                server.tick();
                // A server that fell more than a second behind does not rush to catch up.
                nextTick = Math.max(nextTick, System.nanoTime() - TimeUnit.SECONDS.toNanos(1)) + TimeUnit.MILLISECONDS.toNanos(50);
            } else {
                String line = lines.poll(wait, TimeUnit.NANOSECONDS);
                if (line != null) {
                    server.line(line);
                }
            }
        }
        System.exit(0);
    }
}
