// A stand-in for the Bukkit server API: a team whose prefix and suffix stand around its entries'
// names. An entry stands on one team of a scoreboard at most.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class Team {
    private final String name;
    private final Scoreboard scoreboard;
    private final Set<String> entries = new HashSet<>();
    private String prefix = "";
    private String suffix = "";

    Team(String name, Scoreboard scoreboard) {
        this.name = name;
        this.scoreboard = scoreboard;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /** Takes the entry off the team it stood on before. */
    public void addEntry(String entry) {
        Team old = scoreboard.getEntryTeam(entry);
        if (old != null) {
            old.removeEntry(entry);
        }
        entries.add(entry);
    }

    public boolean removeEntry(String entry) {
        return entries.remove(entry);
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }

    public int getSize() {
        return entries.size();
    }

    public void unregister() {
        // The team stays usable after this; in Bukkit, later calls throw IllegalStateException.
        scoreboard.teams.remove(name);
    }
}
