// Stand-in for the Minecraft 1.8 server's player entity: only what OITC-FFA reads.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

	public int ping;
}
