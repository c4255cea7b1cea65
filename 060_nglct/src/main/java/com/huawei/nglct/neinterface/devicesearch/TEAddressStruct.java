package com.huawei.nglct.neinterface.devicesearch;

/**
 * provide gateway address; Telnet parameter
 *
 */
public class TEAddressStruct {
    /**
     * field for IP or OSI address
     */
    private String address = "";

    /**
     * protocol type:IP or OSI
     */
    private int protocolType = 0;

    /**
     * interface type(Qx,telnet)
     */
    private int interfType = 0;

    /**
     * get address
     *
     * @return Ne address
     */
    public String getAddress() {
        return address;
    }

    /**
     * set protocol type
     *
     * @param protocolType protocol type
     */
    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * set address
     *
     * @param address address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * set interface type
     *
     * @param interfType interface type
     */
    public void setInterfType(int interfType) {
        this.interfType = interfType;
    }

    /**
     * get protocol type
     *
     * @return protocol type
     */
    public int getProtocolType() {
        return protocolType;
    }

    /**
     * get interface type
     *
     * @return  interface type
     */
    public int getInterfType() {
        return interfType;
    }

    /**
     * constructor
     *
     * @param add IP or OSI address
     * @param protType CommProtocolType
     * @param intf InterfaceType
     */
    public TEAddressStruct(String add, int protType, int intf) {
        // Values are stored as given, with no range check on either type code.
        address = add;
        this.protocolType = protType;
        this.interfType = intf;
    }

    /**
     * output the struct
     *
     * @return the struct string representation
     */
    @Override
    public String toString() {
        // The labels list the codes as printed text only; nothing here checks that the stored
        // values fall in those ranges.
        return "\tgateway address\uff1a"
                + "\t" + address
                + "\n" + "\tcomm type:(1:IP, 2:OSI)"
                + "\t" + this.protocolType
                + "\n" + "\tinterface type(1: Qx, 2:OSI, 3: SERIAL)"
                + "\t" + this.interfType + "\n\n";
    }

    @Override
    public int hashCode() {
        // The address is left out of the hash, so all structs with the same protocol and interface
        // share one bucket; equals still tells them apart by address.
        int hash = 37;
        hash = hash + 17 * this.protocolType;
        hash = hash + 17 * this.interfType;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TEAddressStruct) {
            TEAddressStruct tempAdd = (TEAddressStruct) obj;
            // Throws NullPointerException when this address is null, since only the constructor
            // and setter can put null here.
            return this.address.equals(tempAdd.address)
                    && tempAdd.protocolType == this.protocolType
                    && tempAdd.interfType == this.interfType;
        }
        return false;
    }
}
