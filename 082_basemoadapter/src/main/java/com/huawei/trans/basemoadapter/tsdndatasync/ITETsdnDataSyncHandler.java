/*
 * Declares the contract for handlers that take a TE sync notification as an int operation type
 * plus a string payload and return an int result. It also holds the add, modify and delete type
 * codes and field-name constants, each spelled the same as its value. The constants are grouped by
 * record: signal type, port work mode, cross-connects and SNCP, virtual ports, ODUk virtual
 * interfaces, and md, ma, mep, rmep and mip entries.
 */
package com.huawei.trans.basemoadapter.tsdndatasync;

/**
 * TE 通知同步类基类.
 *
 */
public interface ITETsdnDataSyncHandler
{
    /**
     * The add, modify and delete codes are the strings "1", "2" and "3", while handler receives
     * its operation type as an int.
     */
    public final static String ADD_OPER_TYPE = "1";

    public final static String MODIFY_OPER_TYPE = "2";

    public final static String DEL_OPER_TYPE = "3";

    /**
     * Because each key constant equals its own name, a misspelt identifier fails at compile time
     * instead of silently missing a field.
     */
    public final static String signal_type_info        = "signal_type_info";

    /**
     * Keys for an incremental record's operation type, its network element and its physical port;
     * a port is located by shelf, board, sub-card and port ids.
     */
    public final static String ne_physical_port        = "ne_physical_port";
    public final static String incremental_oper_type   = "incremental_oper_type";

    public final static String signal_type             = "signal_type";
    public final static String ne_id                   = "ne_id";

    public final static String physical_port           = "physical_port";
    public final static String shelf_id                = "shelf_id";
    public final static String board_id                = "board_id";
    public final static String sub_card_id             = "sub_card_id";
    public final static String port_id                 = "port_id";

    public final static String port_work_mode_info     = "port_work_mode_info";
    public final static String port_work_mode          = "port_work_mode";

    /**
     * Keys for the client cross-connect and SNCP groups: source and destination ports, ODUflex
     * parameters, and a pg_id with work and protect entries.
     */
    public final static String client_xc_info          = "client_xc_info";
    public final static String otn_sncp_info           = "otn_sncp_info";

    public final static String xc_attributes           = "xc_attributes";
    public final static String src_physical_port       = "src_physical_port";
    public final static String dst_physical_port       = "dst_physical_port";
    public final static String oduflex_timeslots       = "oduflex_timeslots";
    public final static String oduflex_speed           = "oduflex_speed";
    public final static String oduflex_srv_type        = "oduflex_srv_type";
    public final static String pg_id                   = "pg_id";
    public final static String work_xc                 = "work_xc";
    public final static String protect_xc              = "protect_xc";

    public final static String path_id                 = "path_id";
    public final static String virtual_port            = "virtual_port";
    public final static String eth_port_attr           = "eth_port_attr";
    public final static String physical_path           = "physical_path";
    public final static String time_slot_num           = "time_slot_num";
    public final static String virtual_port_type       = "virtual_port_type";

    public final static String oduk_virtual_if         = "oduk_virtual_if";
    public final static String oduk_virtual_if_index   = "oduk_virtual_if_index";
    public final static String oduk_virtual_if_name    = "oduk_virtual_if_name";

    /**
     * The md, ma, mep, rmep and mip groups pair list keys with count keys, such as rmep_list with
     * rmep_num.
     */
    public final static String md                      = "md";
    public final static String md_level                = "md_level";
    public final static String ma_list                 = "ma_list";
    public final static String md_name                 = "md_name";

    public final static String ma                      = "ma";
    public final static String ma_ne_id                = "ma_ne_id";
    public final static String ma_name                 = "ma_name";
    public final static String ma_index                = "ma_index";
    public final static String macc_period             = "macc_period";
    public final static String mep_list                = "mep_list";

    public final static String mep_attr               = "mep_attr";
    public final static String mep_id                   = "mep_id";
    public final static String direct                = "direct";

    public final static String vlanid                = "vlanid";


    public final static String cc_status                = "cc_status";
    public final static String rmep_num                 = "rmep_num";
    public final static String rmep_list                = "rmep_list";

    public final static String rmep_id               = "rmep_id";

    public final static String mip_num                = "mip_num";
    public final static String mip_list               = "mip_list";

    public final static String mip_attr               = "mip_attr";
    public final static String mip_id                   = "mip_id";

    public final static String service_id              = "service_id";

    /**
     * Each implementation sets the meaning of the returned int status.
     */
    public int handler(int operType, String data);

}
