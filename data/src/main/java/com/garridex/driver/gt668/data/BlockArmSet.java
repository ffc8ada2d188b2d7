package com.garridex.driver.gt668.data;

import com.garridex.driver.gt668.data.constants.BlkArmSrc;
import com.garridex.driver.gt668.data.constants.Polarity;

import java.io.Serializable;

/**
 * Block arming settings. The no-argument constructor leaves polarity and source null and level
 * false, so toString shows nulls until they are set.
 */
public class BlockArmSet implements Serializable {

	private static final long serialVersionUID = 2871707088335855575L;

	private Polarity polarity;
	
	private boolean level;
	
	private BlkArmSrc blkArmSrc;
	/**
	 * @return the polarity
	 */
	public Polarity getPolarity() {
		return polarity;
	}
	/**
	 * @param polarity the polarity to set
	 */
	public void setPolarity(Polarity polarity) {
		this.polarity = polarity;
	}
	/**
	 * @return TRUE for ACTIVE, FALSE for INACTIVE
	 */
	public boolean getLevel() {
		return level;
	}
	/**
	 * @param assertedState TRUE for ACTIVE, FALSE for INACTIVE
	 */
	public void setLevel(boolean assertedState) {
		this.level = assertedState;
	}
	/**
	 * @return the blkArmSrc
	 */
	public BlkArmSrc getBlkArmSrc() {
		return blkArmSrc;
	}
	/**
	 * @param blkArmSrc the blkArmSrc to set
	 */
	public void setBlkArmSrc(BlkArmSrc blkArmSrc) {
		this.blkArmSrc = blkArmSrc;
	}
	
	public BlockArmSet() {
    }
    
    /**
     * The arguments run source, polarity, level, not in field order. Swapping the two enums fails
     * to compile, but the boolean has no such guard.
     */
    public BlockArmSet(BlkArmSrc blk, Polarity polarity, boolean assertedState) {
        this.polarity = polarity;
        this.blkArmSrc = blk;
        this.level = assertedState;        
    }
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "BlockArmSet [polarity=" + polarity + ", level=" + level
				+ ", blkArmSrc=" + blkArmSrc + "]";
	}    
	
	
}
