/*
 * Runs the randomizetick command through the stub server with System.out captured, then advances
 * stub ticks and checks the printed usage, countdown, random rate change and reset.
 */
package com.valberex.migoodtickcontrol;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.Bukkit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ValberexTickControlTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ValberexTickControl plugin = new ValberexTickControl();

    @Before
    public void enable() {
        System.setOut(new PrintStream(out));
        plugin.onEnable();
    }

    @After
    public void disable() {
        plugin.onDisable();
    }

    private boolean run(String... args) {
        return plugin.getCommand("randomizetick").execute(Bukkit.getConsoleSender(), "randomizetick", args);
    }

    /**
     * Each stub tick runs the timers that are due; the buffer is reset afterwards, so the next
     * call sees only new output.
     */
    private String ticks(int count) {
        for (int i = 0; i < count; i++) {
            Bukkit.getScheduler().tick();
        }
        String shown = out.toString();
        out.reset();
        return shown;
    }

    @Test
    public void wrongArgumentCountShowsUsage() {
        assertFalse(run("true", "false"));
        assertTrue(ticks(0).endsWith("Usage: /randomizetick <true|false>\n"));
    }

    @Test
    public void trueShowsCountdownEverySecondOnce() {
        run("true");
        run("true");
        // split gives one more piece than there are matches when text follows the last one, so 5
        // pieces means the text appeared 4 times.
        assertEquals(5, ticks(40).split("next tick change in 60s Current tick rate:20").length);
    }

    @Test
    public void rateChangesAfterSixtySeconds() throws InterruptedException {
        run("true");
        Thread.sleep(60000);
        String shown = ticks(1);
        // Keeps only the digits after "rate is now", one character and a b; (?s) lets .* cross
        // line breaks.
        int rate = Integer.parseInt(shown.replaceAll("(?s).*rate is now .b(\\d+).*", "$1"));
        assertTrue(rate >= 1 && rate <= 1000);
        assertTrue(shown.contains("/tick rate " + rate + "\n/gamerule keepInventory " + (rate >= 30)));
        // Matches the PotionEffect record's toString; for example, rate 300 is capped at 255,
        // giving amplifier 254.
        assertEquals(rate > 20, shown.contains("HASTE, duration=40, amplifier=" + (Math.min(rate, 255) - 1) + ","));
    }

    @Test
    public void falseRestoresDefaultsAndStopsCountdown() {
        run("true");
        run("false");
        assertTrue(ticks(0).contains("/tick rate 20\n/gamerule keepInventory false\nAlex chat: "));
        // Empty output after false shows no timer still prints.
        assertEquals("", ticks(40));
    }
}
