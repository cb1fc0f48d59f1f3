/*
 * Tests the plug-in end to end through console lines, so every assertion compares exact printed
 * text, colour codes included. A new server over an empty temporary folder is built before each
 * test, so config.yml is written afresh and the main scoreboard starts with no teams. Admin joins
 * with colortags.admin before any test body runs. Players join with the permissions listed after
 * their name. The tags line prints each online player's name wrapped in their team's prefix and
 * suffix, in join order, so Admin always comes first.
 */
package me.cyrador.colortags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Runs the plug-in in the stand-in server as its console does: the server creates Main from
 * plugin.yml and enables it, and each test types console lines and reads what comes back.
 */
class ColorTagsTest {
    /**
     * The header the plug-in puts before its replies, in gold bold followed by a dark gray bold
     * arrow.
     */
    private static final String PREFIX = "§6§lColorTags§8§l » ";

    /**
     * JUnit gives each test its own empty directory, and the plug-in's files land in
     * plugins/ColorTags under it.
     */
    @TempDir
    File folder;
    /**
     * Collects everything the server prints; a message sent to a player arrives as "[to <name>]
     * <message>".
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;
    private String enabled;

    @BeforeEach
    void start() throws Exception {
        // Building the server also points the static Bukkit accessors at it, which the scoreboard
        // checks in these tests rely on.
        server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
        // Reads plugin.yml from the test classpath, creates the main class it names and calls
        // onEnable.
        server.load(getClass().getClassLoader());
        // Keeps the enable output before console() clears the buffer.
        enabled = out.toString(StandardCharsets.UTF_8);
        console("join Admin colortags.admin");
    }

    /** Runs the console lines and returns what they printed. */
    private String console(String... lines) {
        // Clearing first makes the result hold only the output of these lines.
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void enablesWithConfigAndDisables() {
        // Enabling prints four lines; only the last is checked word for word.
        assertEquals(4, enabled.lines().count());
        assertTrue(enabled.endsWith("§6ColorTags1.0§e has been successfully§a ENABLED...\n"));
        assertTrue(new File(folder, "plugins/ColorTags/config.yml").isFile());
        out.reset();
        server.stop();
        assertEquals("§7[§cINFO§7]§e  shutting down §6ColorTags\n"
                + "§7[§cINFO§7]§e  §6ColorTags1.0§e has been successfully§c DISABLED...\n",
                out.toString(StandardCharsets.UTF_8));
    }

    // Join and quit

    @ParameterizedTest
    @CsvSource({"red,§c", "blue,§9", "lightpurple,§d", "purple,§5", "gold,§6", "black,§0", "green,§a",
            "yellow,§e", "darkred,§4", "aqua,§b", "darkaqua,§3", "gray,§7", "darkgray,§8", "darkgreen,§2",
            "darkblue,§1", "white,§f", "customtag,§6§l", "customtag2,§d§o", "customtag3,§b§n"})
    void joinGivesThePermissionsPrefix(String colour, String code) {
        // Admin has no colour permission, so the name stays plain; for example, colortags.red
        // gives "§cSteve".
        assertEquals("Admin\n" + code + "Steve\n", console("join Steve colortags." + colour, "tags"));
    }

    @Test
    void joinWithoutColourKeepsThePlainName() {
        // A permission that names no colour puts Steve on no team.
        assertEquals("Admin\nSteve\n", console("join Steve colortags.nothing", "tags"));
    }

    @Test
    void quitTakesOnlyTheLeaverOffTheTeam() {
        // Both players share the team named by the prefix "§c", so Steve leaving must not uncolour
        // Alex; once Alex also quits, the team is empty and must be gone.
        assertEquals("Admin\n§cAlex\n", console("join Steve colortags.red", "join Alex colortags.red", "quit Steve", "tags"));
        console("quit Alex");
        assertNull(Bukkit.getScoreboardManager().getMainScoreboard().getTeam("§c"));
    }

    // /tagset and /tagremove

    @ParameterizedTest
    @CsvSource({"blue,§9", "Red,§c", "DARK_RED,§4", "gold,§6", "YeLLoW,§e", "dark_green,§2", "GREEN,§a", "aqua,§b",
            "DARK_AQUA,§3", "dark_blue,§1", "LIGHT_PURPLE,§d", "dark_purple,§5", "gray,§7", "DARK_GRAY,§8",
            "black,§0", "white,§f"})
    void tagsetGivesTheColour(String colour, String code) {
        // Steve is looked up in lowercase and colours in any case, so both lookups ignore case.
        String said = console("join Steve colortags.red", "chat Admin /tagset steve " + colour);
        assertTrue(said.startsWith("[to Admin] " + PREFIX + "§a§oSuccess!§e§o You have changed §d§oSteve"), said);
        assertEquals("Admin\n" + code + "Steve\n", console("tags"));
        console("quit Steve");
        // After quitting, Steve stands on no team.
        assertNull(Bukkit.getScoreboardManager().getMainScoreboard().getEntryTeam("Steve"));
    }

    @Test
    void tagsetErrors() {
        String invalidColour = "[to Admin] " + PREFIX + "§cInvalid color. Use /colortags list to see available colors. Please try again.\n";
        String invalidPlayer = "[to Admin] " + PREFIX + "§cInvalid player. Please try again.\n";
        String usage = "[to Admin] /tagset <player> <color>\n";
        console("join Steve colortags.red colortags.tagger");
        // With no arguments the plug-in prints its own usage message, and the false result adds
        // the plugin.yml usage line.
        assertEquals("[to Admin] " + PREFIX + "§cCorrect Usage: /tagset <player> <color>\n" + usage, console("chat Admin /tagset"));
        assertEquals(invalidColour + usage, console("chat Admin /tagset Steve"));
        // A missing colour and an unknown player are both reported, colour first, then the usage
        // line.
        assertEquals(invalidColour + invalidPlayer + usage, console("chat Admin /tagset Nobody"));
        assertEquals(invalidPlayer + usage, console("chat Admin /tagset Nobody RED"));
        // A known player with a bad colour gets only the error, so this path does not add the
        // usage line.
        assertEquals(invalidColour, console("chat Admin /tagset Steve PINK"));
        // Despite colortags.tagger, Steve's /tagset prints only the usage line and changes
        // nothing, as the tags line after it shows.
        assertEquals("[to Steve] /tagset <player> <color>\n", console("chat Steve /tagset Admin BLUE"));
        assertEquals("Admin\n§cSteve\n", console("tags"));
    }

    @Test
    void tagremoveGivesWhite() {
        console("join Steve colortags.red");
        assertEquals("[to Admin] " + PREFIX + "§a§oSuccess!§e§o You have removed all tags from §d§oSteve§o§e.\n",
                console("chat Admin /tagremove Steve"));
        // Removing tags puts Steve on the white team rather than on no team.
        assertEquals("Admin\n§fSteve\n", console("tags"));
        assertEquals("[to Admin] " + PREFIX + "§cInvalid player. Please try again.\n[to Admin] /tagremove <player>\n",
                console("chat Admin /tagremove Nobody"));
        assertEquals("[to Admin] " + PREFIX + "§cCorrect Usage: /tagremove <player>\n[to Admin] /tagremove <player>\n",
                console("chat Admin /tagremove"));
    }

    // /colortags and chat

    @Test
    void colortagsUsageAndList() {
        assertEquals("[to Admin] " + PREFIX + "§cCorrect Usage: /colortags <list/reload>\n", console("chat Admin /colortags"));
        String list = console("chat Admin /colortags LIST");
        // The subcommand is matched in any case.
        assertEquals(8, list.lines().count());
        assertTrue(list.contains("[to Admin]            §fWHITE, §7GRAY, §8DARK_GRAY, §0BLACK\n"), list);
        // The console gets the same list without the "[to Admin] " marks.
        assertEquals(list.replace("[to Admin] ", ""), console("/colortags list"));
    }

    @Test
    void colortagsReloadUsesTheEditedConfig() throws Exception {
        File config = new File(folder, "plugins/ColorTags/config.yml");
        // Every §6§l in the saved config becomes §4§k, so customtag, which gave §6§l by default,
        // should now give §4§k.
        Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("§6§l", "§4§k"));
        assertEquals("[to Admin] " + "§6§lColorTags§8§l »§2 Plugin config has successfully reloaded!\n", console("chat Admin /colortags reload"));
        // Reloading must not overwrite the edited file with the bundled one.
        assertTrue(Files.readString(config.toPath()).contains("§4§k"));
        assertEquals("Admin\n§4§kSteve\n", console("join Steve colortags.customtag", "tags"));
    }

    @Test
    void colortagsNeedsAdmin() throws Exception {
        File config = new File(folder, "plugins/ColorTags/config.yml");
        // The config now holds a single key.
        Files.writeString(config.toPath(), "CustomTag: '§4'\n");
        console("join Steve");
        assertEquals("[to Steve] /colortags <list/reload>\n", console("chat Steve /colortags list"));
        assertEquals("[to Steve] /colortags <list/reload>\n", console("chat Steve /colortags reload"));
        // Neither reload went through, so the rewritten file is never read and Alex does not get
        // §4.
        assertFalse(console("join Alex colortags.customtag", "tags").contains("§4Alex"));
    }

    @Test
    void chatCodesOnlyForAdmins() {
        console("join Steve");
        // Admin's & codes become § colour codes, while Steve's text stays as typed.
        assertEquals("<Admin> §cHello §lthere\n", console("chat Admin &cHello &lthere"));
        assertEquals("<Steve> &cHello\n", console("chat Steve &cHello"));
    }
}
