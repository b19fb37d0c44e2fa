package com.syveno.generic.poker.jni;

/**
 * Checked exception declared by the native methods of PokerModule, so every caller must catch or
 * declare it.
 */
public class InternalPokerException extends Exception
{
	/**
     * Create a new instance.
     */
    public InternalPokerException()
    {
        super();
    }

    /**
     * Create a new instance.
     *
     * @param msg the message to associate with the exception.
     */
    public InternalPokerException(final String msg)
    {
        super(msg);
    }

    /**
     * Create a new instance.
     *
     * @param e a Throwable.
     */
    public InternalPokerException(final Throwable e)
    {
        super(e);
    }

    /**
     * Create a new instance.
     *
     * @param msg the message to associate with the exception.
     * @param e the cause itself.
     */
    public InternalPokerException(final String msg, final Throwable e)
    {
        super(msg, e);
    }

}
