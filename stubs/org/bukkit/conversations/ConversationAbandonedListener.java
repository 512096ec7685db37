// Bukkit stand-in.
package org.bukkit.conversations;

public interface ConversationAbandonedListener {
	void conversationAbandoned(ConversationAbandonedEvent event);
}
