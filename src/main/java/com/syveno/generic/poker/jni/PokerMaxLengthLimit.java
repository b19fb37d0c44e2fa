package com.syveno.generic.poker.jni;

/**
 * The possible values that can be used to limit the size of the plotted image.
 */
public enum PokerMaxLengthLimit
{
	/**
	 * Each limit doubles the previous one: 2^19, 2^20, 2^21 and 2^22.
	 */
	PK_PKI_LENGTH0 (524288L),
	PK_PKI_LENGTH1 (1048576L),
	PK_PKI_LENGTH2 (2097152L),
	PK_PKI_LENGTH3 (4194304L);
    
    /**
     * Matches exact values only and returns null otherwise, e.g. for 1000000.
     */
    public static PokerMaxLengthLimit getPokerMaxLengthLimit(long pokerValue)
    {
        PokerMaxLengthLimit pokerMaxLengthLimit = null;
        for( PokerMaxLengthLimit value : values() )
        {
            if(value.getPokerValue() == pokerValue)
            {
                pokerMaxLengthLimit = value;
                break;
            }
        }
        return pokerMaxLengthLimit;
    }
	
    private final long pokerValue;
    
    public long getPokerValue()
    {
        return pokerValue;
    }
	
	/**
	 * Constructs a new POKER PKI_LENGTH.
	 */
	private PokerMaxLengthLimit(long pokerValue)
	{
	  this.pokerValue = pokerValue;
	}
}
