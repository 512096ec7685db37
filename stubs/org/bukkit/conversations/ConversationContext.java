// Bukkit stand-in.
package org.bukkit.conversations;

public class ConversationContext {}
