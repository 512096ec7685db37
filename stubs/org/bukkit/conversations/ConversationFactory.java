// Bukkit stand-in.
package org.bukkit.conversations;

import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.plugin.java.*;

public class ConversationFactory {
	Prompt prompt;
	String escape;
	public ConversationFactory(JavaPlugin plugin) {}
	public ConversationFactory withFirstPrompt(Prompt prompt) { this.prompt = prompt; return this; }
	/**
	 * Drops the data, as withLocalEcho drops its flag; Bukkit keeps both.
	 */
	public ConversationFactory withInitialSessionData(Map<Object, Object> data) { return this; }
	public ConversationFactory withEscapeSequence(String escape) { this.escape = escape; return this; }
	public ConversationFactory withLocalEcho(boolean echo) { return this; }
	public Conversation buildConversation(Player player) { return new Conversation(this, player); }
}
