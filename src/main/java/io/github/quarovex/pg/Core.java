/*
 * Boots the plugin. onEnable stores the singleton that commands and listeners read through
 * Core.instance, registers both command executors and picks the server-version adapter. It loads
 * the fixed AI roster and logs an alert for any AI whose birthdate matches today's month and day.
 * It then builds the GameManager off the main thread before registering event listeners. Setups,
 * AIs and active NPCs live in public fields shared with the command classes.
 */
package io.github.quarovex.pg;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;

import io.github.quarovex.pg.command.MainCommand;
import io.github.quarovex.pg.cpu.IAIPlayer;
import io.github.quarovex.pg.cpu.ai.se1.Aaron;
import io.github.quarovex.pg.cpu.ai.se1.Anna;
import io.github.quarovex.pg.cpu.ai.se1.Axel;
import io.github.quarovex.pg.cpu.ai.se1.Izzy;
import io.github.quarovex.pg.cpu.ai.se1.Luc;
import io.github.quarovex.pg.cpu.ai.se1.Milo;
import io.github.quarovex.pg.cpu.ai.se1.Violeta;
import io.github.quarovex.pg.game.GameManager;
import io.github.quarovex.pg.game.GameSetup;
import io.github.quarovex.pg.game.ISetup;
import io.github.quarovex.pg.game.setups.ColourRush;
import io.github.quarovex.pg.listeners.CommunicationManager;
import io.github.quarovex.pg.listeners.OnMapStartEvent;
import io.github.quarovex.pg.listeners.OnTurnChange;
import io.github.quarovex.pg.listeners.gamelisteners.ColourRushListeners;
import io.github.quarovex.pg.nms.NMSInterface;
import io.github.quarovex.pg.nms.v1_12_R1.v1_12_R1NMS;
import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPC;
import io.github.quarovex.pg.nms.v1_13_R2.v1_13_R2NMS;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.json.simple.parser.ParseException;

public class Core extends JavaPlugin {
	
	public static Core instance;
	public static ProtocolManager protocolManager;
	/**
	 * Holds each player's in-progress game setup; ConfirmSelectionCommand reads it to hand a
	 * WorldEdit selection to that player's ColourRush setup.
	 */
	public HashMap<Player, ISetup> setups;
	/**
	 * Stays null until the asynchronous task below finishes building it; volatile so the main
	 * thread sees the new reference once it is written.
	 */
	public volatile GameManager manager;
	public List<IAIPlayer> ais = new ArrayList<IAIPlayer>();
	/**
	 * Holds NPCs spawned for an AI; ViewInventory searches it by AI name.
	 */
	public List<NPC> actives = new ArrayList<NPC>();
	public NMSInterface nms;
	
	@Override
	public void onEnable() {
		// Set before anything else so the executors and listeners created below can reach the
		// plugin through the static field.
		instance = this;
		protocolManager = ProtocolLibrary.getProtocolManager();
		setups = new HashMap<Player, ISetup>();
        getLogger().severe("WARNING: If you are not the author of this plugin, it is not recommended to run ProjectPG Alpha. Use at your own risk.");
        getCommand("testcommandnpc").setExecutor(new Command());
        getCommand("projectpg").setExecutor(new MainCommand());
        // The adapter must be chosen before setupList is called on it.
        setupNMS();
        nms.setupList();
        // Filled before the birthday check, which iterates this list.
        addAIs();
        Date date = new Date();
        LocalDate localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        int month = localDate.getMonthValue();
        int day = localDate.getDayOfMonth();
        for (IAIPlayer ai : ais) {
			Date d = ai.getBirthdate();
			// Date months are zero-based, LocalDate months are one-based
			if (d.getMonth() + 1 == month && d.getDate() == day) {
				getLogger().severe("OI IT'S " + ai.getAIName() + "'S BIRTHDAY YOU LAZY GIT");
			}
		}
        if (!getDataFolder().exists()) {
        	getDataFolder().mkdirs();
        }
        // GameManager construction can throw IOException or ParseException and runs on an async
        // task; on failure the stack trace is printed and manager remains null.
        new BukkitRunnable() {

			@Override
			public void run() {
				try {
					System.out.println("Starting...");
					manager = new GameManager();
					System.out.println("Finished!");
				} catch (IOException | ParseException e) {
					e.printStackTrace();
				}
				
			}
        	
        }.runTaskAsynchronously(instance);
        
        
        getServer().getPluginManager().registerEvents(new GameSetup(), this);
        getServer().getPluginManager().registerEvents(new OnMapStartEvent(), this);
        getServer().getPluginManager().registerEvents(new OnTurnChange(), this);
        getServer().getPluginManager().registerEvents(new ColourRush(), this);
        getServer().getPluginManager().registerEvents(new ColourRushListeners(), this);
        
        // CommunicationManager is registered only when the HeadsPlus plugin is loaded.
        if (getServer().getPluginManager().getPlugin("HeadsPlus") != null) {
        	getServer().getPluginManager().registerEvents(new CommunicationManager(), this);
        }
	}
	
	private void addAIs() {
		ais.add(new Aaron());
		ais.add(new Anna());
		ais.add(new Axel());
		ais.add(new Izzy());
		ais.add(new Luc());
		ais.add(new Milo());
		ais.add(new Violeta());
	}
	
	private void setupNMS() {
		// Matched by substring of the server version string, checking 1.12 first; e.g. a version
		// containing "1.13" selects the v1_13_R2 adapter.
		String v = getServer().getVersion();
		if (v.contains("1.12")) {
			nms = new v1_12_R1NMS();
		} else if (v.contains("1.13")) {
			nms = new v1_13_R2NMS();
		}
	}

}
