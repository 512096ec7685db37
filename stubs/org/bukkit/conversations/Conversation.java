// Bukkit stand-in.
package org.bukkit.conversations;

import java.util.*;
import org.bukkit.entity.*;

public class Conversation {
	ConversationFactory factory;
	Player player;
	Prompt prompt;
	ConversationContext context = new ConversationContext();
	List<ConversationAbandonedListener> listeners = new ArrayList<>();
	Conversation(ConversationFactory factory, Player player) { this.factory = factory; this.player = player; prompt = factory.prompt; }
	public void addConversationAbandonedListener(ConversationAbandonedListener listener) { listeners.add(listener); }
	public void begin() { player.conversation = this; next(); }
	public void acceptInput(String input) { prompt = input.equals(factory.escape) ? null : prompt.acceptInput(context, input); next(); }
	/**
	 * Skips blocksForInput; Bukkit passes a non-blocking prompt null input and moves on.
	 */
	void next() {
		if (prompt != null) {
			player.messages.add(prompt.getPromptText(context));
			return;
		}
		player.conversation = null;
		listeners.forEach(listener -> listener.conversationAbandoned(new ConversationAbandonedEvent()));
	}
}
