/*
 * Abstract root type that makes every subclass Java-serializable.
 */
package app.core.model;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable
{
	/**
	 * Fixed stream version for this class only; each subclass needs its own.
	 */
	private static final long serialVersionUID=1L;
}
