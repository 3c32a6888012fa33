/*
 * Stores GamePlayer objects in a HashMap keyed by UUID, giving lookups and direct access to that
 * map.
 */
package me.sollenix.staffcore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GamePlayerMan {

    private final Map<UUID, GamePlayer> players = new HashMap<>();


    public GamePlayer getGamePlayer(UUID uuid,String name){
        // Returns null when no entry exists for this uuid.
        return players.get(uuid);
    }


    public Map<UUID, GamePlayer> getPlayers() {
        // Returns the map itself, so callers' edits change this store.
        return players;
    }
}
