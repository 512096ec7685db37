// Bukkit stand-in.
package org.bukkit.conversations;

public interface Prompt {
	Prompt END_OF_CONVERSATION = null;
	Prompt acceptInput(ConversationContext context, String input);
	boolean blocksForInput(ConversationContext context);
	String getPromptText(ConversationContext context);
}
