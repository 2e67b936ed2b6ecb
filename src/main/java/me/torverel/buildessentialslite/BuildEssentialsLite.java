/*
 * Runs a set of builder chat commands for a Bukkit server plugin from one dispatcher. onCommand
 * turns away senders that are not players, then matches the command name without regard to case
 * and runs the first matching branch. Each branch except credit and HelpB checks its own build.*
 * permission first. All branches draw their message prefixes from the coloured label fields, and
 * the night vision branch keeps its on/off state in the nv list for as long as the plugin instance
 * lives. onEnable and onDisable only print a banner to standard output.
 */
package me.torverel.buildessentialslite;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Serves as both the plugin main class and, by its declared type, a Listener, though all of its
 * behaviour here runs through onCommand.
 */
public class BuildEssentialsLite extends JavaPlugin implements Listener {
	
	/**
	 * Each label field follows one pattern: a gold bold name, then a white bold arrow and a space,
	 * so a message such as kit + gray text shows as "Kit ► " before the grey body.
	 */
	private String prefix = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Build" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";
	
	private String speed = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Speed" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";

	private String vanish = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Vanish" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";
	
	private String gm = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "GameMode" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";
	
	private String nicks = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Nick" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";
	
	private String warp = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Warp" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";
	
	private String time = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Time" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";
	
	private String kick = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Kick" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";
	
	private String weather = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Weather" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";
	
	private String nightvision = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Night Vision" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";

	private String mobs = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Mobs" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";

	private String Spawn = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Spawn" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";

	private String id = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "ID" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";

	private String kit = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Kit" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";

	private String flys = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Fly" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";

	private String invs = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Inventory" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";

	private String teleport = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Teleport" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";

	private String scare = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Scare" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";

	private String hat = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Hat" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";

	private String chat = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Chat" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";

	private String item = ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Item" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";

	
	private ArrayList<Player> vanished = new ArrayList<Player>();
	
	/**
	 * Holds the senders who switched night vision on, checked with contains, so a sender's
	 * presence here decides whether their next /nv enables or disables.
	 */
	private ArrayList<Player> nv = new ArrayList<Player>();
	
	private ArrayList<Player> afk = new ArrayList<Player>();
	
	private ArrayList<Player> fly = new ArrayList<Player>();
	
	/**
	 * Being public and static, this map belongs to the class rather than an instance, and any code
	 * can reach it by the class name.
	 */
	public static HashMap<Player, Player> msg = new HashMap<Player, Player>();
	
	/**
	 * Writes a four-line banner straight to standard output when the server enables the plugin.
	 */
	public void onEnable(){
		System.out.println("---------------------------------------");
        System.out.println("       BuildEssentialsLite  v1.1       ");
        System.out.println("          Developed by Brickwell          ");
        System.out.println("---------------------------------------");
	}
	
	public void onDisable(){
		System.out.println("---------------------------------------");
        System.out.println("         BuildEssentialsLite  v1.1     ");
        System.out.println("            Developed by Brickwell        ");
        System.out.println("---------------------------------------");
		}
	
    /**
     * Returns true on every path, including an unmatched name or HelpB with arguments, so Bukkit
     * never follows up with the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    	// Every branch below uses the sender as a Player, for sounds, locations and inventories, so
    	// the console and command blocks are turned away first.
    	if (!(sender instanceof Player)){
    		sender.sendMessage(ChatColor.RED + "Only players can do this");
    		return true;
    	}
    	// This cast cannot fail because of the instanceof check above.
    	Player p = (Player)sender;
    	if (cmd.getName().equalsIgnoreCase("we")){
				// A denied sender hears a note pling played into the world at their location, so
				// nearby players hear it too, and the branch stops there; each guarded branch
				// below repeats this pattern.
				if (!sender.hasPermission("build.we")){
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					sender.sendMessage(ChatColor.RED + "You are not permitted to do this");
					return true;
				}
				// Clearing first drops whatever the player carried, so the four single tools go
				// into the first free slots rather than wherever space was left.
				Inventory inv = p.getInventory();
				inv.clear();
				inv.addItem(new ItemStack(Material.WOOD_AXE, 1));
				inv.addItem(new ItemStack(Material.SULPHUR, 1));
				inv.addItem(new ItemStack(Material.ARROW, 1));
				inv.addItem(new ItemStack(Material.FLINT, 1));
				p.sendMessage(kit + ChatColor.GRAY + "You have recieved" + ChatColor.YELLOW + " World Edit " + ChatColor.GRAY + "tools");
				return true;
    	}
    	if (cmd.getName().equalsIgnoreCase("nv")){
    			if (!sender.hasPermission("build.nightvision")){
    				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
    				sender.sendMessage(ChatColor.RED + "You are not permitted to do this");
    				return true;
    			}
    			// The toggle is per sender but the effect is global: if A enables and then B runs
    			// /nv, B is not in nv, so the effect is applied again and B is added, and a later
    			// /nv from A or B turns it off for everyone.
    			if (!nv.contains(p)){
    				for (Player pl:Bukkit.getServer().getOnlinePlayers()){
    					// Integer.MAX_VALUE ticks lasts about 1,242 days at 20 ticks per second,
    					// and amplifier 1 is level II; only players online at this moment get it,
    					// not anyone who joins later.
    					pl.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 1));
    				}
    				nv.add(p);
    				p.sendMessage(nightvision + ChatColor.GRAY + "You have " + ChatColor.GREEN + "enabled " + ChatColor.GRAY + "night vision");
    				return true;
    			}else{
    				// This removes night vision from every online player, including any effect
    				// that came from somewhere other than this command, so every sender's toggle ends.
    				for (Player pl:Bukkit.getServer().getOnlinePlayers()){
    					pl.removePotionEffect(PotionEffectType.NIGHT_VISION);
    				}
    				// The whole list is cleared rather than just p, to match the removal above, so
    				// every later sender starts from off.
    				nv.clear();
    				p.sendMessage(nightvision + ChatColor.GRAY + "You have " + ChatColor.RED + "disabled " + ChatColor.GRAY + "night vision");
    				return true;
    			}
    	}
    			if (cmd.getName().equalsIgnoreCase("id")){
        			if (!sender.hasPermission("build.id")){
        				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
        				sender.sendMessage(ChatColor.RED + "You are not permitted to do this");
        				return true;
        			}
             	    // getTypeId gives the numeric material id and getDurability the damage or data
             	    // value, and the message shows them as id:data, for example 35:14 for an item
             	    // with id 35 and data 14.
             	    int itemTypeId = p.getItemInHand().getTypeId();
                    short itemDur = p.getItemInHand().getDurability();
             	     p.sendMessage(id + ChatColor.GRAY + itemTypeId + ChatColor.GRAY + ":" + ChatColor.GRAY + itemDur);
        		return true;
        	}
    if (cmd.getName().equalsIgnoreCase("cc")) {
			if (!sender.hasPermission("build.cc")){
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			// Push earlier messages out of view with blank lines
			for (int x = 0; x < 150; x++)
				Bukkit.broadcastMessage("");
			// This is broadcast after the blank lines so the notice is the last thing in every
			// chat window and names who cleared it.
			Bukkit.broadcastMessage(chat + ChatColor.GRAY
					+ "Chat was cleared by " + ChatColor.AQUA + p.getName());
			return true;
		}
    // Needs no permission and only sends plugin information to the sender.
    if (cmd.getName().equalsIgnoreCase("credit")) {
			p.sendMessage("");
			p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD.toString()
					+ "BuildEssentialsLite" + ChatColor.GREEN + " v1.1");
			p.sendMessage("");
			p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD.toString()
					+ "Developer" + ChatColor.WHITE + " - " + ChatColor.AQUA
					+ "Brickwell");
			p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD.toString()
					+ "Twitter" + ChatColor.WHITE + " - " + ChatColor.AQUA
					+ "www.twitter.com/Brickwell");
			p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD.toString()
					+ "Email" + ChatColor.WHITE + " - " + ChatColor.AQUA
					+ "brickwell@mail.example");
			p.sendMessage("");
			return true;
		}
    			// Pulls the named player to the sender and lets them fly
    			if (cmd.getName().equalsIgnoreCase("client")) {
    				if (!sender.hasPermission("build.client")){
    					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
    					sender.sendMessage(ChatColor.RED + "You are not permitted to do this");
    					return true;
    				}
    				// args[0] is read right after this, so an empty array has to be stopped here.
    				if (args.length == 0) {
    					p.sendMessage(teleport + ChatColor.RED
    							+ "Please specify a player");
    					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
    					return true;
    				}
    				Player target = Bukkit.getServer().getPlayer(args[0]);
    				if (target == null) {
    					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
    					p.sendMessage(teleport + ChatColor.RED
    							+ "Could not find player");
    					return true;
    				}
    				// The target is moved to the sender's current Location, which includes yaw and
    				// pitch, so it also faces the way the sender faces.
    				target.teleport(p.getLocation());
    				target.sendMessage(teleport + ChatColor.GRAY
    						+ "You have been teleported to " + ChatColor.YELLOW
    						+ p.getName());
    				// The sound plays at the sender's location, where the target now stands, so
    				// both of them hear it.
    				target.getWorld().playSound(p.getLocation(),  Sound.ENTITY_ENDERMEN_TELEPORT, 1 ,1);
    				// This only permits flight: the target still has to start flying, and no shown
    				// code takes the permission away again.
    				target.setAllowFlight(true);
    				target.sendMessage(flys + ChatColor.GRAY + "Flight mode has been" + ChatColor.GREEN + " enabled");
    				p.sendMessage(teleport + ChatColor.GRAY + "Teleporting..");

    				return true;
    			}
    	// Help is sent only with no arguments; with any argument the branch falls through to the
    	// final return and sends nothing.
    	if (cmd.getName().equalsIgnoreCase("HelpB")){
    		if (args.length == 0){
    			p.sendMessage("");
    			p.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Build help page " + ChatColor.GRAY + "(" + ChatColor.GREEN + "1" + ChatColor.GRAY + ")");
    			p.sendMessage("");
    			p.sendMessage(ChatColor.YELLOW + "/nv" + ChatColor.WHITE + " - " + ChatColor.AQUA + "Toggles night vision");
    			p.sendMessage(ChatColor.YELLOW + "/we" + ChatColor.WHITE + " - " + ChatColor.AQUA + "Spawns build tools");
    			p.sendMessage(ChatColor.YELLOW + "/client" + ChatColor.WHITE + " - " + ChatColor.AQUA + "Enables client mode to specified player");
    			p.sendMessage(ChatColor.YELLOW + "/id" + ChatColor.WHITE + " - " + ChatColor.AQUA + "Display id of current item in hand");
    			p.sendMessage(ChatColor.YELLOW + "/cc" + ChatColor.WHITE + " - " + ChatColor.AQUA + "Clears chat");
    			p.sendMessage(ChatColor.YELLOW + "/credit" + ChatColor.WHITE + " - " + ChatColor.AQUA + "Displays plugins info");
    			p.sendMessage("");
    			p.sendMessage(ChatColor.GRAY + "BuildEssentialsLite v1.1");
    			p.sendMessage("");
    			return true;
    		}
    	}
    	// This line is reached by names that match no branch and by HelpB with arguments.
    	return true;
    }
}
