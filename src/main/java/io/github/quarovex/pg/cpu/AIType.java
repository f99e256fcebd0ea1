package io.github.quarovex.pg.cpu;

/**
 * 
 * <b>Provides a simple choice between human and robot</b>
 * 
 */
public enum AIType {

	/**
	 * getType can also return null, as Axel and Izzy's creators show, so these are not the only
	 * results.
	 */
	HUMAN, ROBOT

}
