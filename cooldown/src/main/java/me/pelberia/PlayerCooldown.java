package me.pelberia;

public class PlayerCooldown{

    private final long length;
    private long end;

    PlayerCooldown(long length){
        this.length = length;
    }

    /** The milliseconds left; not above 0 before the first reset, so the first use goes through. */
    public long getTimeLeft(){
        return end - System.currentTimeMillis();
    }

    /** Starts the full length again. */
    public void reset(){
        end = System.currentTimeMillis() + length;
    }

}
