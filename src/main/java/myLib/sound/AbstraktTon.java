/*
 * Sound contract: subclasses load audio, then play, loop, stop, report whether it is running, and
 * close.
 */
package myLib.sound;

public abstract class AbstraktTon {

	protected abstract void load();

	public abstract void play();

	public abstract void loop();

	public abstract void stop();

	public abstract boolean laeuft();

	public abstract void close();

}
