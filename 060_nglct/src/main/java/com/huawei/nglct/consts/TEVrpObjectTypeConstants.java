/*
 * Builds, once at class load, a fixed table from alarm object-type names to integer codes, plus
 * its inverse from codes back to names. A static initializer fills the name-keyed map with literal
 * entries and then derives the code-keyed map from it, so both are complete before either getter
 * can be called. The two public getters hand out these shared maps, and no shown code writes to
 * them after initialization.
 */
package com.huawei.nglct.consts;

import java.util.HashMap;
import java.util.Map;

public class TEVrpObjectTypeConstants {
	
	/**
	 * Name-to-code table. Keys are case-sensitive and some contain spaces or hyphens, so a lookup
	 * must use the exact spelling. A name that is not listed gets null from get.
	 */
	private static Map<String, Integer> alarmObjType = new HashMap<String, Integer>();
	/**
	 * Code-to-name inverse of alarmObjType, filled only by the loop at the end of
	 * initAlarmObjTypeMap. It must be declared before the static block below, because static
	 * initializers run in textual order and the block writes into this map; declared after the
	 * block, it would still be null there.
	 */
	private static Map<Integer, String> alarmObjType_i = new HashMap<Integer, String>();
    static{
    	// Runs once, during class initialization, which the JVM performs under a lock, so both
    	// maps are fully populated before any other thread can reach the getters.
    	initAlarmObjTypeMap();
    }
    
    /**
     * Each put must use a code not already taken by another name. The inverse map built at the end
     * keeps only one name per code, so a repeated code would silently drop a name from
     * alarmObjType_i.
     */
    private static void initAlarmObjTypeMap() {
		// Codes 1 through 174 run without gaps in the order listed. Later entries start at 180 and
		// skip ranges, so not every integer in the overall range has a name.
		alarmObjType.put("BGP_Peer", 1);
		alarmObjType.put("BGP_Instance", 2);
		alarmObjType.put("ISIS_Instance", 3);
		alarmObjType.put("ISIS_peer", 4);
		alarmObjType.put("OSPF_peer", 5);
		alarmObjType.put("OSPF_instance", 6);
		alarmObjType.put("OSPFv3_peer", 7);
		alarmObjType.put("OSPFv3_instance", 8);
		alarmObjType.put("static_LSP", 9);
		alarmObjType.put("staticCR_LSP", 10);
		alarmObjType.put("LDP_session", 11);
		alarmObjType.put("TUNNEL", 12);
		alarmObjType.put("MSDP_peer", 13);
		alarmObjType.put("MSDP_instance", 14);
		alarmObjType.put("PIM_peer", 15);
		alarmObjType.put("PIM_instance", 16);
		alarmObjType.put("PIM_routing_table", 17);
		alarmObjType.put("IGMP_routing_table", 18);
		alarmObjType.put("l3vpn", 19);
		alarmObjType.put("VPN_instance", 20);
		alarmObjType.put("RRPP_RingProtectionGroup", 21);
		alarmObjType.put("interface", 22);
		alarmObjType.put("fr_pvc", 23);
		alarmObjType.put("mc_trunk", 24);
		alarmObjType.put("BFD_Session", 25);
		alarmObjType.put("BFD-sessionNumber", 26);
		alarmObjType.put("ethernet_link", 27);
		alarmObjType.put("L2Multicast_forwardingTable", 28);
		alarmObjType.put("MacAddrRatio", 29);
		alarmObjType.put("FIB", 30);
		alarmObjType.put("CCCVC", 31);
		alarmObjType.put("KompellaVC", 32);
		alarmObjType.put("PWVC", 33);
		alarmObjType.put("SVC", 34);
		alarmObjType.put("VPLSVC", 35);
		alarmObjType.put("VPLSVSI", 36);
		alarmObjType.put("L2Multicast_ProtectGroup", 37);
		alarmObjType.put("NetStreamIndex", 38);
		alarmObjType.put("L2Multicast_Group", 39);
		alarmObjType.put("collectionFile", 40);
		alarmObjType.put("device", 41);
		alarmObjType.put("license", 42);
		alarmObjType.put("packetStatistics", 43);
		alarmObjType.put("port", 44);
		alarmObjType.put("link_layer", 45);
		alarmObjType.put("portStatistic", 46);
		alarmObjType.put("Storage_medium", 47);
		alarmObjType.put("deviceLinkLayer", 48);
		alarmObjType.put("CBQoS", 49);
		alarmObjType.put("Radius", 50);
		alarmObjType.put("boardsLink", 51);
		alarmObjType.put("addressPool", 52);
		alarmObjType.put("DHCP", 53);
		alarmObjType.put("MACTableItem", 54);
		alarmObjType.put("cfcard", 55);
		alarmObjType.put("charging", 56);
		alarmObjType.put("frame", 57);
		alarmObjType.put("board", 58);
		alarmObjType.put("card", 59);
		alarmObjType.put("optical_module", 60);
		alarmObjType.put("power", 61);
		alarmObjType.put("fan", 62);
		alarmObjType.put("lcd", 63);
		alarmObjType.put("cmu", 64);
		alarmObjType.put("channel", 65);
		alarmObjType.put("environment", 66);
		alarmObjType.put("forwardding_engine", 67);
		alarmObjType.put("patch", 68);
		alarmObjType.put("cpu", 69);
		alarmObjType.put("memory", 70);
		alarmObjType.put("process", 71);
		alarmObjType.put("device_routing_table", 72);
		alarmObjType.put("laser", 73);
		alarmObjType.put("PW_OAM", 74);
		alarmObjType.put("PW_APS", 75);
		alarmObjType.put("trunk", 76);
		alarmObjType.put("APSTunnelGroup", 77);
		alarmObjType.put("MPLS_RING", 78);
		alarmObjType.put("MEP_RMEP", 79);
		alarmObjType.put("MEP", 80);
		alarmObjType.put("Remote_device", 81);
		alarmObjType.put("BFDsessiondown", 82);
		alarmObjType.put("section_OAM", 83);
		alarmObjType.put("NE", 84);
		alarmObjType.put("LMSP", 85);
		alarmObjType.put("relay", 86);
		alarmObjType.put("VC12", 87);
		alarmObjType.put("VC4", 88);
		alarmObjType.put("exttime", 89);
		alarmObjType.put("sysclock", 90);
		alarmObjType.put("synsource", 91);
		alarmObjType.put("Multi_chassis_Protocol_Channel", 92);
		alarmObjType.put("INTERFACE_LINKEVENT", 93);
		alarmObjType.put("CESPW", 94);
		alarmObjType.put("EthPw", 95);
		alarmObjType.put("LAG_MEMBER", 96);
		alarmObjType.put("LAG", 97);
		alarmObjType.put("ptpport", 98);
		alarmObjType.put("sdhport", 99);
		alarmObjType.put("ethport", 100);
		alarmObjType.put("NEW_BOARD", 101);
		alarmObjType.put("NEW_SUBCARD", 102);
		alarmObjType.put("EFI", 103);
		alarmObjType.put("LASER_GROUP", 104);
		alarmObjType.put("ODU0_PATH", 105);
		alarmObjType.put("ODU0_TCM1", 106);
		alarmObjType.put("ODU0_TCM2", 107);
		alarmObjType.put("ODU0_TCM3", 108);
		alarmObjType.put("ODU0_TCM4", 109);
		alarmObjType.put("ODU0_TCM5", 110);
		alarmObjType.put("ODU0_TCM6", 111);
		alarmObjType.put("ODU1_PATH", 112);
		alarmObjType.put("ODU1_TCM1", 113);
		alarmObjType.put("ODU1_TCM2", 114);
		alarmObjType.put("ODU1_TCM3", 115);
		alarmObjType.put("ODU1_TCM4", 116);
		alarmObjType.put("ODU1_TCM5", 117);
		alarmObjType.put("ODU1_TCM6", 118);
		alarmObjType.put("ODU2_PATH", 119);
		alarmObjType.put("ODU2_TCM1", 120);
		alarmObjType.put("ODU2_TCM2", 121);
		alarmObjType.put("ODU2_TCM3", 122);
		alarmObjType.put("ODU2_TCM4", 123);
		alarmObjType.put("ODU2_TCM5", 124);
		alarmObjType.put("ODU2_TCM6", 125);
		alarmObjType.put("ODU3_PATH", 126);
		alarmObjType.put("ODU3_TCM1", 127);
		alarmObjType.put("ODU3_TCM2", 128);
		alarmObjType.put("ODU3_TCM3", 129);
		alarmObjType.put("ODU3_TCM4", 130);
		alarmObjType.put("ODU3_TCM5", 131);
		alarmObjType.put("ODU3_TCM6", 132);
		alarmObjType.put("ODU4_PATH", 133);
		alarmObjType.put("ODU4_TCM1", 134);
		alarmObjType.put("ODU4_TCM2", 135);
		alarmObjType.put("ODU4_TCM3", 136);
		alarmObjType.put("ODU4_TCM4", 137);
		alarmObjType.put("ODU4_TCM5", 138);
		alarmObjType.put("ODU4_TCM6", 139);
		alarmObjType.put("ODUFLEX_PATH", 140);
		alarmObjType.put("ODUFLEX_TCM1", 141);
		alarmObjType.put("ODUFLEX_TCM2", 142);
		alarmObjType.put("ODUFLEX_TCM3", 143);
		alarmObjType.put("ODUFLEX_TCM4", 144);
		alarmObjType.put("ODUFLEX_TCM5", 145);
		alarmObjType.put("ODUFLEX_TCM6", 146);
		alarmObjType.put("OTU1_PATH", 147);
		alarmObjType.put("OTU2_PATH", 148);
		alarmObjType.put("OTU3_PATH", 149);
		alarmObjType.put("OTU4_PATH", 150);
		alarmObjType.put("SDH_PATH", 151);
		alarmObjType.put("SHELF", 152);
		alarmObjType.put("AccessPointNode", 153);
		alarmObjType.put("MasterPeer", 154);
		alarmObjType.put("VirtualAccessInterface", 155);
		alarmObjType.put("VirtualCircuit", 156);
		alarmObjType.put("VirtualPath", 157);
		alarmObjType.put("VirtualPathGroup", 158);
		alarmObjType.put("SYSCLOCK_OSN", 159);
		alarmObjType.put("SYNSOURCE_OSN", 160);
		alarmObjType.put("SYNSOURCE_OBJ", 161);
		alarmObjType.put("SYSCLOCK_OBJ", 162);
		alarmObjType.put("OTUCN_PATH", 163);
		alarmObjType.put("ODUCN_PATH", 164);
		// Keys from here on may contain spaces; for example, "S1AP signaling link" maps to 165.
		alarmObjType.put("S1AP signaling link", 165);
		alarmObjType.put("Diameter Link", 166);
		alarmObjType.put("Diameter Router", 167);
		alarmObjType.put("Diameter Peer", 168);
		alarmObjType.put("Diameter LinkSet", 169);
		alarmObjType.put("Gtpc Path", 170);
		alarmObjType.put("Enodeb", 171);
		alarmObjType.put("TRILL-Instance", 172);
		alarmObjType.put("SDH_OPTPORT", 173);
		alarmObjType.put("NEW_LASER", 174);
		// Codes 175 to 179 are not assigned, so getAlarmObjTypeMap_i().get(177) returns null.
		alarmObjType.put("CC", 180);
		alarmObjType.put("WDM_LSP", 181);
		alarmObjType.put("NODE", 182);
		alarmObjType.put("OSPF_CL", 183);
		alarmObjType.put("OSPF_NBR", 184);
		alarmObjType.put("RSVP_NBR", 185);
		alarmObjType.put("WDM_SERVICE", 186);
		alarmObjType.put("TEL_OCHPATH", 187);
		alarmObjType.put("TEL_OTNPATH", 188);
		alarmObjType.put("TEL", 189);
		alarmObjType.put("ODUK_SPR", 190);
		alarmObjType.put("SDH_NODE", 191);
		alarmObjType.put("SDH_SERVICE", 192);
		alarmObjType.put("SDH_LSP", 193);
		alarmObjType.put("PER_CC", 194);
		alarmObjType.put("SDH_TEL", 195);
		alarmObjType.put("TEL_SDHPATH", 196);
		alarmObjType.put("SDH_MSP", 197);
		alarmObjType.put("NETWORK", 198);
		alarmObjType.put("PW", 199);
		alarmObjType.put("VM", 200);
		alarmObjType.put("L2VPN_UNI", 201);
		alarmObjType.put("L2VPN_NNI", 202);
		alarmObjType.put("EVPN", 203);
		alarmObjType.put("VPWS_PROTECT_GROUP", 204);
		alarmObjType.put("VPLS_ROTECT_GROUP", 205);
			
		alarmObjType.put("QOS_PWQUEUE", 206);
		alarmObjType.put("QOS_VUNIQUEUE", 207);
		alarmObjType.put("QOS_PORTQUEUE", 208);
		alarmObjType.put("QOS_STREAM", 209);
		alarmObjType.put("Service_Access_Point", 210);
		alarmObjType.put("VM_PAE_OAM", 211);
		alarmObjType.put("ERPS_RING", 212);
		alarmObjType.put("ERPS_NODE", 213);
		alarmObjType.put("DNS_Local_Entity", 214);
		alarmObjType.put("DNS_Server", 215);
		alarmObjType.put("VLR", 216);
		alarmObjType.put("SGs_Link", 217);
		// Codes 218 and 219 are skipped; the next code after SGs_Link (217) is 220.
		alarmObjType.put("VA_PW", 220);
		alarmObjType.put("LMSP_OBJ", 221);
		alarmObjType.put("Resource_Unit", 222);
		alarmObjType.put("Process_Position", 223);
		alarmObjType.put("License_Feature", 224);
		alarmObjType.put("Service_Node_Resources", 225);
		alarmObjType.put("Path_State_Information", 226);
		alarmObjType.put("CG_Control", 227);
		alarmObjType.put("OCS_Control", 228);
		alarmObjType.put("Pcrf_State", 229);
		alarmObjType.put("Inner_Resource", 230);
		alarmObjType.put("Parser_DB_Upgrade_State", 231);
		alarmObjType.put("Service_Filter_Effective", 232);
		alarmObjType.put("UGW_Function", 233);
		alarmObjType.put("SPU_Group_Control", 234);
		alarmObjType.put("Prompt_Information", 235);
		alarmObjType.put("APN_Address_Pool", 236);
		alarmObjType.put("Virtual_Access_Tunnel", 237);
		alarmObjType.put("OPENFLOW_Connection", 238);
		alarmObjType.put("PCEP_Session", 239);
		alarmObjType.put("Fast_Reroute", 240);
		alarmObjType.put("TNLECMP_Group", 241);
		alarmObjType.put("TNLECMP_Member", 242);
		alarmObjType.put("SNCP_OBJ", 243);
		alarmObjType.put("FORWARD_RESOURCE", 244);
		// Codes jump from 244 to 269 here, and then to 273, 300, 315 to 320 and 329. The gaps have
		// no entry in either map.
		alarmObjType.put("SDH_VC3PATH", 269);
		alarmObjType.put("SDH_VC12PATH", 270);
		
		
		alarmObjType.put("LPT_INTERFACE", 273);
		alarmObjType.put("LASER_LANE",300);
		alarmObjType.put("ODUCN_TCM1",315);
		alarmObjType.put("ODUCN_TCM2",316);
		alarmObjType.put("ODUCN_TCM3",317);
		alarmObjType.put("ODUCN_TCM4",318);
		alarmObjType.put("ODUCN_TCM5",319);
		alarmObjType.put("ODUCN_TCM6",320);
		alarmObjType.put("TEL_FLEX_OCHPATH", 329);	
		
		// Inverts the table by iterating its keys. Because each code above is used once, the
		// inverse ends up with as many entries as alarmObjType; for example, 22 maps back to
		// "interface". HashMap iteration order is unspecified, which would matter only if two
		// names shared a code: then whichever was visited last would win.
		for(String objType : alarmObjType.keySet()){
			alarmObjType_i.put(alarmObjType.get(objType), objType);
		}
	}
    
    /**
     * Returns the live shared map rather than a copy. A caller that puts or removes entries
     * changes it for every other caller and does not update the inverse map.
     */
    public static Map<String, Integer> getAlarmObjTypeMap() {
		return alarmObjType;
	}

    /**
     * Returns the live code-to-name map. Lookups take an Integer, and an int argument is
     * autoboxed; for example, get(41) yields "device".
     */
    public static Map<Integer, String> getAlarmObjTypeMap_i() {
		return alarmObjType_i;
	}
}
