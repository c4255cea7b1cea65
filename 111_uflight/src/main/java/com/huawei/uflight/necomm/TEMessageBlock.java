package com.huawei.uflight.necomm;

public class TEMessageBlock {
    
    /**
     * type of a close message
     */
    public static final int CLOSE_MSG_TYPE = -1;
    
    private int type;
    /**
     * @param type
     *            the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Message wrapped in this block; a message to be sent to the network
     * is a byte[]
     */
    private Object obj;

    /**
     * @return the obj
     */
    public Object getObj() {
        return obj;
    }

    /**
     * @param obj the obj to set
     */
    public void setObj(Object obj) {
        this.obj = obj;
    }

    /**
     * expireTime the number of times the message can still be decreased
     * before it times out.
     */
    private int expireTime;

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @return the expireTime
     */
    public int getExpireTime() {
        return expireTime;
    }

    /**
     * @param expireTime the expireTime to set
     */
    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * public TEMessageBlock constructors
     * 
     * @param obj
     *            message reference
     */
    public TEMessageBlock(Object obj) {
        this.obj = obj;
    }
    
    /**
     * public TEMessageBlock constructors with expiration time
     * 
     * @param obj
     *            message reference
     * @param expireTime
     */
    public TEMessageBlock(Object obj, int expireTime) {
        this.obj = obj;
        this.expireTime = expireTime;
    }
    
    /**
     * Only this constructor sets the type; the other constructors leave it at 0, which is never
     * equal to CLOSE_MSG_TYPE.
     */
    public TEMessageBlock(int type, Object obj, int expireTime) {
        this.type = type;
        this.obj = obj;
        this.expireTime = expireTime;
    }

    /**
     * Decrease the expiration time
     * 
     * @return the expired time
     */
    int decExpireTime() {
        // The value is decremented and then returned, so a message created with expireTime 3
        // returns 2 on the first call and reaches 0 on the third.
        expireTime--;
        return expireTime;
    }

    /**
     * Set previous message
     * 
     * @param mb
     *            previous message block
     */
    void setPrev(TEMessageBlock mb) {
        prev = mb;
    }

    /**
     * get previous message
     * 
     * @return previous message block in the linked list
     */
    TEMessageBlock getPrev() {
        return prev;
    }

    /**
     * Set next TEMessageBlock
     * 
     * @param mb
     *            TEMessageBlock set the linked list
     */
    void setNext(TEMessageBlock mb) {
        next = mb;
    }

    /**
     * Get next TEMessageBlock
     * 
     * @return next TEMessageBlock in the linked list
     */
    TEMessageBlock getNext() {
        return next;
    }
    
    @Override
    public String toString(){
    // -1 is CLOSE_MSG_TYPE, so close messages print as CLOSE_MSG whatever their payload is.
    if(-1 == type){
    	return "CLOSE_MSG";
    }else {
    	if(null == this.obj){
    		return "null";
    	}
    	else{
    		return this.obj.toString();
    	}
    }
    
   }

    /**
     * previous TEMessageBlock making them part of a double linked list
     */
    private TEMessageBlock prev;

    /**
     * next TEMessageBlock making themselves be part of a doubly linked list
     */
    private TEMessageBlock next;
}
