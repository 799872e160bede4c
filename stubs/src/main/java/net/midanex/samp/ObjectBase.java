// Stand-in for the SA-MP server and its Java plugin (not the real host): only what the game modes call.
package net.midanex.samp;

public abstract class ObjectBase
{
}
