// Stand-in for the Bukkit API's Player: prints what the player is shown or given.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;

public record Player(String name) {

    public void sendMessage(String message) {
        System.out.println(name + " chat: " + message);
    }

    public void sendActionBar(String message) {
        System.out.println(name + " action bar: " + message);
    }

    public void addPotionEffect(PotionEffect effect) {
        System.out.println(name + " gets " + effect);
    }
}
