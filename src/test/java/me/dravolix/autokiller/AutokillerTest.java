/*
 * Drives the stub server with console lines, checks whether Bob is dead after each batch, then
 * matches everything printed against the expected order of messages.
 */
package me.dravolix.autokiller;

import static org.bukkit.Bukkit.*;
import static org.junit.Assert.*;

import java.io.*;
import org.junit.Test;

public class AutokillerTest {
    @Test
    public void jobs() throws Exception {
        var out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        load();
        assertTrue(dead("spawn Bob", "as Bob autokiller add Bob", "autokiller add Bob"));
        assertTrue(dead("spawn Bob", "autokiller add Bob", "quit Bob", "spawn Bob"));
        assertFalse(dead("autokiller remove Bob", "spawn Bob", "autokiller", "autokiller add Al"));
        // (?s) lets .* span newlines, so this only checks that the fragments occur in this order.
        assertTrue(out.toString().matches("(?s).*permissions.*fun\\nBob died.*already.*removed.*devname.*not online.*"));
    }

    /**
     * Players, commands and tasks live in the stub's static maps, so each batch builds on the
     * state left by earlier batches.
     */
    private boolean dead(String... lines) {
        for (String line : lines) {
            console(line);
        }
        return getPlayer("Bob").isDead();
    }
}
