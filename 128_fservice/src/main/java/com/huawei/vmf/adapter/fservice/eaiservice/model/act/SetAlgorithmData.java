package com.huawei.vmf.adapter.fservice.eaiservice.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * JavaBean corresponding to action: setAlgorithmData. This is the feature action model for setting algorithm data.
 */
public class SetAlgorithmData extends VmfMO {
    /**
     * Attribute Data Input.
     */
    public static final String MODULE_ID = "moduleId";
    /**
     * Each name constant spells its field exactly, so any code that looks attributes up by these
     * strings depends on the two staying identical when a field is renamed.
     */
    public static final String OBJECT_ID = "objectId";
    public static final String CHASSIS_ID = "chassisId";
    public static final String SLOT_ID = "slotId";
    public static final String ATTRIBUTE_ID = "attributeId";
    public static final String ALGORITHM_ID = "algorithmId";

    /**
     * Feature Data Input.
     */
    public static final String FEAT1 = "feat1";
    /**
     * Feature slots come in numbered pairs: FEATn names the integer feature identifier and VALn
     * names the string value stored with it, always sharing the same n.
     */
    public static final String VAL1 = "val1";
    public static final String FEAT2 = "feat2";
    public static final String VAL2 = "val2";
    public static final String FEAT3 = "feat3";
    public static final String VAL3 = "val3";
    public static final String FEAT4 = "feat4";
    public static final String VAL4 = "val4";
    public static final String FEAT5 = "feat5";
    public static final String VAL5 = "val5";
    public static final String FEAT6 = "feat6";
    public static final String VAL6 = "val6";
    public static final String FEAT7 = "feat7";
    public static final String VAL7 = "val7";
    public static final String FEAT8 = "feat8";
    public static final String VAL8 = "val8";
    public static final String FEAT9 = "feat9";
    public static final String VAL9 = "val9";
    public static final String FEAT10 = "feat10";
    public static final String VAL10 = "val10";
    public static final String FEAT11 = "feat11";
    public static final String VAL11 = "val11";
    public static final String FEAT12 = "feat12";
    public static final String VAL12 = "val12";
    public static final String FEAT13 = "feat13";
    public static final String VAL13 = "val13";
    public static final String FEAT14 = "feat14";
    public static final String VAL14 = "val14";
    public static final String FEAT15 = "feat15";
    public static final String VAL15 = "val15";
    public static final String FEAT16 = "feat16";
    public static final String VAL16 = "val16";
    public static final String FEAT17 = "feat17";
    public static final String VAL17 = "val17";
    public static final String FEAT18 = "feat18";
    public static final String VAL18 = "val18";
    public static final String FEAT19 = "feat19";
    public static final String VAL19 = "val19";
    public static final String FEAT20 = "feat20";
    public static final String VAL20 = "val20";
    public static final String FEAT21 = "feat21";
    public static final String VAL21 = "val21";
    public static final String FEAT22 = "feat22";
    public static final String VAL22 = "val22";
    public static final String FEAT23 = "feat23";
    public static final String VAL23 = "val23";
    public static final String FEAT24 = "feat24";
    public static final String VAL24 = "val24";
    public static final String FEAT25 = "feat25";
    public static final String VAL25 = "val25";
    public static final String FEAT26 = "feat26";
    public static final String VAL26 = "val26";
    public static final String FEAT27 = "feat27";
    public static final String VAL27 = "val27";
    public static final String FEAT28 = "feat28";
    public static final String VAL28 = "val28";
    public static final String FEAT29 = "feat29";
    public static final String VAL29 = "val29";
    public static final String FEAT30 = "feat30";
    public static final String VAL30 = "val30";
    public static final String FEAT31 = "feat31";
    public static final String VAL31 = "val31";
    public static final String FEAT32 = "feat32";
    public static final String VAL32 = "val32";
    public static final String FEAT33 = "feat33";
    public static final String VAL33 = "val33";
    public static final String FEAT34 = "feat34";
    public static final String VAL34 = "val34";
    public static final String FEAT35 = "feat35";
    public static final String VAL35 = "val35";
    public static final String FEAT36 = "feat36";
    public static final String VAL36 = "val36";
    public static final String FEAT37 = "feat37";
    public static final String VAL37 = "val37";
    public static final String FEAT38 = "feat38";
    public static final String VAL38 = "val38";
    public static final String FEAT39 = "feat39";
    public static final String VAL39 = "val39";
    public static final String FEAT40 = "feat40";
    public static final String VAL40 = "val40";
    public static final String FEAT41 = "feat41";
    public static final String VAL41 = "val41";
    public static final String FEAT42 = "feat42";
    public static final String VAL42 = "val42";
    public static final String FEAT43 = "feat43";
    public static final String VAL43 = "val43";
    public static final String FEAT44 = "feat44";
    public static final String VAL44 = "val44";
    public static final String FEAT45 = "feat45";
    public static final String VAL45 = "val45";

    /**
     * Any change to the field set alters the serialized form, so this identifier has to be
     * reviewed whenever fields are added, removed or retyped.
     */
    private static final long serialVersionUID = 3531238248906777462L;

    /**
     * moduleId gives the module identifier.
     */
    private Long moduleId;

    /**
     * objectId gives mo object information.
     */
    private String objectId;

    /**
     * chassisId gives the chassis ID information.
     */
    private Integer chassisId;

    /**
     * slotId gives the slot id information.
     */
    private Integer slotId;

    /**
     * attributeId gives the attribute identifier.
     */
    private String attributeId;

    /**
     * algorithmId gives the algorithm identifier.
     */
    private Integer algorithmId;

    /**
     * All feature names for features used or set by algorithm.
     */
    private Integer feat1;
    /**
     * There are exactly forty-five feature slots, feat1 through feat45; a caller with more
     * features than that has no field to hold the extra ones.
     */
    private Integer feat2;
    private Integer feat3;
    private Integer feat4;
    private Integer feat5;
    private Integer feat6;
    private Integer feat7;
    private Integer feat8;
    private Integer feat9;
    private Integer feat10;
    private Integer feat11;
    private Integer feat12;
    private Integer feat13;
    private Integer feat14;
    private Integer feat15;
    private Integer feat16;
    private Integer feat17;
    private Integer feat18;
    private Integer feat19;
    private Integer feat20;
    private Integer feat21;
    private Integer feat22;
    private Integer feat23;
    private Integer feat24;
    private Integer feat25;
    private Integer feat26;
    private Integer feat27;
    private Integer feat28;
    private Integer feat29;
    private Integer feat30;
    private Integer feat31;
    private Integer feat32;
    private Integer feat33;
    private Integer feat34;
    private Integer feat35;
    private Integer feat36;
    private Integer feat37;
    private Integer feat38;
    private Integer feat39;
    private Integer feat40;
    private Integer feat41;
    private Integer feat42;
    private Integer feat43;
    private Integer feat44;
    private Integer feat45;

    /**
     * Feature values corresponding to feature names.
     */
    private String val1;
    /**
     * Each val slot is the value for the feat slot with the same number, for example val3 goes
     * with feat3; nothing here checks that both halves of a pair are set.
     */
    private String val2;
    private String val3;
    private String val4;
    private String val5;
    private String val6;
    private String val7;
    private String val8;
    private String val9;
    private String val10;
    private String val11;
    private String val12;
    private String val13;
    private String val14;
    private String val15;
    private String val16;
    private String val17;
    private String val18;
    private String val19;
    private String val20;
    private String val21;
    private String val22;
    private String val23;
    private String val24;
    private String val25;
    private String val26;
    private String val27;
    private String val28;
    private String val29;
    private String val30;
    private String val31;
    private String val32;
    private String val33;
    private String val34;
    private String val35;
    private String val36;
    private String val37;
    private String val38;
    private String val39;
    private String val40;
    private String val41;
    private String val42;
    private String val43;
    private String val44;
    private String val45;

    /**
     * This action is routed as part of the EAISERVICE feature, the same feature as the tagging
     * action beside it.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.EAISERVICE;
    }

    /**
     * @return the moduleId
     */
    public Long getModuleId() {
        // All fields use wrapper types and start as null, so an attribute that was never set reads
        // back as null rather than zero.
        return moduleId;
    }

    /**
     * @return the objectId
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * @return the chassisId
     */
    public Integer getChassisId() {
        return chassisId;
    }

    /**
     * @return the slotId
     */
    public Integer getSlotId() {
        return slotId;
    }

    /**
     * @return the attributeId
     */
    public String getAttributeId() {
        return attributeId;
    }

    /**
     * @return the algorithmId
     */
    public Integer getAlgorithmId() {
        return algorithmId;
    }

    /**
     * @return the feat1
     */
    public Integer getFeat1() {
        // May be null when this slot is unused; callers unboxing the result must check for null
        // first.
        return feat1;
    }

    /**
     * @return the feat2
     */
    public Integer getFeat2() {
        return feat2;
    }

    /**
     * @return the feat3
     */
    public Integer getFeat3() {
        return feat3;
    }

    /**
     * @return the feat4
     */
    public Integer getFeat4() {
        return feat4;
    }

    /**
     * @return the feat5
     */
    public Integer getFeat5() {
        return feat5;
    }

    /**
     * @return the feat6
     */
    public Integer getFeat6() {
        return feat6;
    }

    /**
     * @return the feat7
     */
    public Integer getFeat7() {
        return feat7;
    }

    /**
     * @return the feat8
     */
    public Integer getFeat8() {
        return feat8;
    }

    /**
     * @return the feat9
     */
    public Integer getFeat9() {
        return feat9;
    }

    /**
     * @return the feat10
     */
    public Integer getFeat10() {
        return feat10;
    }

    /**
     * @return the feat11
     */
    public Integer getFeat11() {
        return feat11;
    }

    /**
     * @return the feat12
     */
    public Integer getFeat12() {
        return feat12;
    }

    /**
     * @return the feat13
     */
    public Integer getFeat13() {
        return feat13;
    }

    /**
     * @return the feat14
     */
    public Integer getFeat14() {
        return feat14;
    }

    /**
     * @return the feat15
     */
    public Integer getFeat15() {
        return feat15;
    }

    /**
     * @return the feat16
     */
    public Integer getFeat16() {
        return feat16;
    }

    /**
     * @return the feat17
     */
    public Integer getFeat17() {
        return feat17;
    }

    /**
     * @return the feat18
     */
    public Integer getFeat18() {
        return feat18;
    }

    /**
     * @return the feat19
     */
    public Integer getFeat19() {
        return feat19;
    }

    /**
     * @return the feat20
     */
    public Integer getFeat20() {
        return feat20;
    }

    /**
     * @return the feat21
     */
    public Integer getFeat21() {
        return feat21;
    }

    /**
     * @return the feat22
     */
    public Integer getFeat22() {
        return feat22;
    }

    /**
     * @return the feat23
     */
    public Integer getFeat23() {
        return feat23;
    }

    /**
     * @return the feat24
     */
    public Integer getFeat24() {
        return feat24;
    }

    /**
     * @return the feat25
     */
    public Integer getFeat25() {
        return feat25;
    }

    /**
     * @return the feat26
     */
    public Integer getFeat26() {
        return feat26;
    }

    /**
     * @return the feat27
     */
    public Integer getFeat27() {
        return feat27;
    }

    /**
     * @return the feat28
     */
    public Integer getFeat28() {
        return feat28;
    }

    /**
     * @return the feat29
     */
    public Integer getFeat29() {
        return feat29;
    }

    /**
     * @return the feat30
     */
    public Integer getFeat30() {
        return feat30;
    }

    /**
     * @return the feat31
     */
    public Integer getFeat31() {
        return feat31;
    }

    /**
     * @return the feat32
     */
    public Integer getFeat32() {
        return feat32;
    }

    /**
     * @return the feat33
     */
    public Integer getFeat33() {
        return feat33;
    }

    /**
     * @return the feat34
     */
    public Integer getFeat34() {
        return feat34;
    }

    /**
     * @return the feat35
     */
    public Integer getFeat35() {
        return feat35;
    }

    /**
     * @return the feat36
     */
    public Integer getFeat36() {
        return feat36;
    }

    /**
     * @return the feat37
     */
    public Integer getFeat37() {
        return feat37;
    }

    /**
     * @return the feat38
     */
    public Integer getFeat38() {
        return feat38;
    }

    /**
     * @return the feat39
     */
    public Integer getFeat39() {
        return feat39;
    }

    /**
     * @return the feat40
     */
    public Integer getFeat40() {
        return feat40;
    }

    /**
     * @return the feat41
     */
    public Integer getFeat41() {
        return feat41;
    }

    /**
     * @return the feat42
     */
    public Integer getFeat42() {
        return feat42;
    }

    /**
     * @return the feat43
     */
    public Integer getFeat43() {
        return feat43;
    }

    /**
     * @return the feat44
     */
    public Integer getFeat44() {
        return feat44;
    }

    /**
     * @return the feat45
     */
    public Integer getFeat45() {
        return feat45;
    }

    /**
     * @return the val1
     */
    public String getVal1() {
        // May be null even when feat1 is set, because the setters keep no link between a name and
        // its value.
        return val1;
    }

    /**
     * @return the val2
     */
    public String getVal2() {
        return val2;
    }

    /**
     * @return the val3
     */
    public String getVal3() {
        return val3;
    }

    /**
     * @return the val4
     */
    public String getVal4() {
        return val4;
    }

    /**
     * @return the val5
     */
    public String getVal5() {
        return val5;
    }

    /**
     * @return the val6
     */
    public String getVal6() {
        return val6;
    }

    /**
     * @return the val7
     */
    public String getVal7() {
        return val7;
    }

    /**
     * @return the val8
     */
    public String getVal8() {
        return val8;
    }

    /**
     * @return the val9
     */
    public String getVal9() {
        return val9;
    }

    /**
     * @return the val10
     */
    public String getVal10() {
        return val10;
    }

    /**
     * @return the val11
     */
    public String getVal11() {
        return val11;
    }

    /**
     * @return the val12
     */
    public String getVal12() {
        return val12;
    }

    /**
     * @return the val13
     */
    public String getVal13() {
        return val13;
    }

    /**
     * @return the val14
     */
    public String getVal14() {
        return val14;
    }

    /**
     * @return the val15
     */
    public String getVal15() {
        return val15;
    }

    /**
     * @return the val16
     */
    public String getVal16() {
        return val16;
    }

    /**
     * @return the val17
     */
    public String getVal17() {
        return val17;
    }

    /**
     * @return the val18
     */
    public String getVal18() {
        return val18;
    }

    /**
     * @return the val19
     */
    public String getVal19() {
        return val19;
    }

    /**
     * @return the val20
     */
    public String getVal20() {
        return val20;
    }

    /**
     * @return the val21
     */
    public String getVal21() {
        return val21;
    }

    /**
     * @return the val22
     */
    public String getVal22() {
        return val22;
    }

    /**
     * @return the val23
     */
    public String getVal23() {
        return val23;
    }

    /**
     * @return the val24
     */
    public String getVal24() {
        return val24;
    }

    /**
     * @return the val25
     */
    public String getVal25() {
        return val25;
    }

    /**
     * @return the val26
     */
    public String getVal26() {
        return val26;
    }

    /**
     * @return the val27
     */
    public String getVal27() {
        return val27;
    }

    /**
     * @return the val28
     */
    public String getVal28() {
        return val28;
    }

    /**
     * @return the val29
     */
    public String getVal29() {
        return val29;
    }

    /**
     * @return the val30
     */
    public String getVal30() {
        return val30;
    }

    /**
     * @return the val31
     */
    public String getVal31() {
        return val31;
    }

    /**
     * @return the val32
     */
    public String getVal32() {
        return val32;
    }

    /**
     * @return the val33
     */
    public String getVal33() {
        return val33;
    }

    /**
     * @return the val34
     */
    public String getVal34() {
        return val34;
    }

    /**
     * @return the val35
     */
    public String getVal35() {
        return val35;
    }

    /**
     * @return the val36
     */
    public String getVal36() {
        return val36;
    }

    /**
     * @return the val37
     */
    public String getVal37() {
        return val37;
    }

    /**
     * @return the val38
     */
    public String getVal38() {
        return val38;
    }

    /**
     * @return the val39
     */
    public String getVal39() {
        return val39;
    }

    /**
     * @return the val40
     */
    public String getVal40() {
        return val40;
    }

    /**
     * @return the val41
     */
    public String getVal41() {
        return val41;
    }

    /**
     * @return the val42
     */
    public String getVal42() {
        return val42;
    }

    /**
     * @return the val43
     */
    public String getVal43() {
        return val43;
    }

    /**
     * @return the val44
     */
    public String getVal44() {
        return val44;
    }

    /**
     * @return the val45
     */
    public String getVal45() {
        return val45;
    }

    /**
     * @param moduleId to be set
     */
    public void setModuleId(Long moduleId) {
        // Every setter stores its argument as given, with no range check and no rejection of null,
        // so a null clears the attribute.
        this.moduleId = moduleId;
    }

    /**
     * @param objectId to be set
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * @param chassisId to be set
     */
    public void setChassisId(Integer chassisId) {
        this.chassisId = chassisId;
    }

    /**
     * @param slotId to be set
     */
    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }

    /**
     * @param attributeId to be set
     */
    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    /**
     * @param algorithmId to be set
     */
    public void setAlgorithmId(Integer algorithmId) {
        this.algorithmId = algorithmId;
    }

    /**
     * @param feat1 the feat1 to set
     */
    public void setFeat1(Integer feat1) {
        // Filling slots out of order or leaving gaps is allowed; nothing here requires feat1 to be
        // set before feat2.
        this.feat1 = feat1;
    }

    /**
     * @param feat2 the feat2 to set
     */
    public void setFeat2(Integer feat2) {
        this.feat2 = feat2;
    }

    /**
     * @param feat3 the feat3 to set
     */
    public void setFeat3(Integer feat3) {
        this.feat3 = feat3;
    }

    /**
     * @param feat4 the feat4 to set
     */
    public void setFeat4(Integer feat4) {
        this.feat4 = feat4;
    }

    /**
     * @param feat5 the feat5 to set
     */
    public void setFeat5(Integer feat5) {
        this.feat5 = feat5;
    }

    /**
     * @param feat6 the feat6 to set
     */
    public void setFeat6(Integer feat6) {
        this.feat6 = feat6;
    }

    /**
     * @param feat7 the feat7 to set
     */
    public void setFeat7(Integer feat7) {
        this.feat7 = feat7;
    }

    /**
     * @param feat8 the feat8 to set
     */
    public void setFeat8(Integer feat8) {
        this.feat8 = feat8;
    }

    /**
     * @param feat9 the feat9 to set
     */
    public void setFeat9(Integer feat9) {
        this.feat9 = feat9;
    }

    /**
     * @param feat10 the feat10 to set
     */
    public void setFeat10(Integer feat10) {
        this.feat10 = feat10;
    }

    /**
     * @param feat11 the feat11 to set
     */
    public void setFeat11(Integer feat11) {
        this.feat11 = feat11;
    }

    /**
     * @param feat12 the feat12 to set
     */
    public void setFeat12(Integer feat12) {
        this.feat12 = feat12;
    }

    /**
     * @param feat13 the feat13 to set
     */
    public void setFeat13(Integer feat13) {
        this.feat13 = feat13;
    }

    /**
     * @param feat14 the feat14 to set
     */
    public void setFeat14(Integer feat14) {
        this.feat14 = feat14;
    }

    /**
     * @param feat15 the feat15 to set
     */
    public void setFeat15(Integer feat15) {
        this.feat15 = feat15;
    }

    /**
     * @param feat16 the feat16 to set
     */
    public void setFeat16(Integer feat16) {
        this.feat16 = feat16;
    }

    /**
     * @param feat17 the feat17 to set
     */
    public void setFeat17(Integer feat17) {
        this.feat17 = feat17;
    }

    /**
     * @param feat18 the feat18 to set
     */
    public void setFeat18(Integer feat18) {
        this.feat18 = feat18;
    }

    /**
     * @param feat19 the feat19 to set
     */
    public void setFeat19(Integer feat19) {
        this.feat19 = feat19;
    }

    /**
     * @param feat20 the feat20 to set
     */
    public void setFeat20(Integer feat20) {
        this.feat20 = feat20;
    }

    /**
     * @param feat21 the feat21 to set
     */
    public void setFeat21(Integer feat21) {
        this.feat21 = feat21;
    }

    /**
     * @param feat22 the feat22 to set
     */
    public void setFeat22(Integer feat22) {
        this.feat22 = feat22;
    }

    /**
     * @param feat23 the feat23 to set
     */
    public void setFeat23(Integer feat23) {
        this.feat23 = feat23;
    }

    /**
     * @param feat24 the feat24 to set
     */
    public void setFeat24(Integer feat24) {
        this.feat24 = feat24;
    }

    /**
     * @param feat25 the feat25 to set
     */
    public void setFeat25(Integer feat25) {
        this.feat25 = feat25;
    }

    /**
     * @param feat26 the feat26 to set
     */
    public void setFeat26(Integer feat26) {
        this.feat26 = feat26;
    }

    /**
     * @param feat27 the feat27 to set
     */
    public void setFeat27(Integer feat27) {
        this.feat27 = feat27;
    }

    /**
     * @param feat28 the feat28 to set
     */
    public void setFeat28(Integer feat28) {
        this.feat28 = feat28;
    }

    /**
     * @param feat29 the feat29 to set
     */
    public void setFeat29(Integer feat29) {
        this.feat29 = feat29;
    }

    /**
     * @param feat30 the feat30 to set
     */
    public void setFeat30(Integer feat30) {
        this.feat30 = feat30;
    }

    /**
     * @param feat31 the feat31 to set
     */
    public void setFeat31(Integer feat31) {
        this.feat31 = feat31;
    }

    /**
     * @param feat32 the feat32 to set
     */
    public void setFeat32(Integer feat32) {
        this.feat32 = feat32;
    }

    /**
     * @param feat33 the feat33 to set
     */
    public void setFeat33(Integer feat33) {
        this.feat33 = feat33;
    }

    /**
     * @param feat34 the feat34 to set
     */
    public void setFeat34(Integer feat34) {
        this.feat34 = feat34;
    }

    /**
     * @param feat35 the feat35 to set
     */
    public void setFeat35(Integer feat35) {
        this.feat35 = feat35;
    }

    /**
     * @param feat36 the feat36 to set
     */
    public void setFeat36(Integer feat36) {
        this.feat36 = feat36;
    }

    /**
     * @param feat37 the feat37 to set
     */
    public void setFeat37(Integer feat37) {
        this.feat37 = feat37;
    }

    /**
     * @param feat38 the feat38 to set
     */
    public void setFeat38(Integer feat38) {
        this.feat38 = feat38;
    }

    /**
     * @param feat39 the feat39 to set
     */
    public void setFeat39(Integer feat39) {
        this.feat39 = feat39;
    }

    /**
     * @param feat40 the feat40 to set
     */
    public void setFeat40(Integer feat40) {
        this.feat40 = feat40;
    }

    /**
     * @param feat41 the feat41 to set
     */
    public void setFeat41(Integer feat41) {
        this.feat41 = feat41;
    }

    /**
     * @param feat42 the feat42 to set
     */
    public void setFeat42(Integer feat42) {
        this.feat42 = feat42;
    }

    /**
     * @param feat43 the feat43 to set
     */
    public void setFeat43(Integer feat43) {
        this.feat43 = feat43;
    }

    /**
     * @param feat44 the feat44 to set
     */
    public void setFeat44(Integer feat44) {
        this.feat44 = feat44;
    }

    /**
     * @param feat45 the feat45 to set
     */
    public void setFeat45(Integer feat45) {
        this.feat45 = feat45;
    }

    /**
     * @param val1 the val1 to set
     */
    public void setVal1(String val1) {
        // Setting a value does not set the matching feat slot, so callers set both halves of each
        // pair themselves.
        this.val1 = val1;
    }

    /**
     * @param val2 the val2 to set
     */
    public void setVal2(String val2) {
        this.val2 = val2;
    }

    /**
     * @param val3 the val3 to set
     */
    public void setVal3(String val3) {
        this.val3 = val3;
    }

    /**
     * @param val4 the val4 to set
     */
    public void setVal4(String val4) {
        this.val4 = val4;
    }

    /**
     * @param val5 the val5 to set
     */
    public void setVal5(String val5) {
        this.val5 = val5;
    }

    /**
     * @param val6 the val6 to set
     */
    public void setVal6(String val6) {
        this.val6 = val6;
    }

    /**
     * @param val7 the val7 to set
     */
    public void setVal7(String val7) {
        this.val7 = val7;
    }

    /**
     * @param val8 the val8 to set
     */
    public void setVal8(String val8) {
        this.val8 = val8;
    }

    /**
     * @param val9 the val9 to set
     */
    public void setVal9(String val9) {
        this.val9 = val9;
    }

    /**
     * @param val10 the val10 to set
     */
    public void setVal10(String val10) {
        this.val10 = val10;
    }

    /**
     * @param val11 the val11 to set
     */
    public void setVal11(String val11) {
        this.val11 = val11;
    }

    /**
     * @param val12 the val12 to set
     */
    public void setVal12(String val12) {
        this.val12 = val12;
    }

    /**
     * @param val13 the val13 to set
     */
    public void setVal13(String val13) {
        this.val13 = val13;
    }

    /**
     * @param val14 the val14 to set
     */
    public void setVal14(String val14) {
        this.val14 = val14;
    }

    /**
     * @param val15 the val15 to set
     */
    public void setVal15(String val15) {
        this.val15 = val15;
    }

    /**
     * @param val16 the val16 to set
     */
    public void setVal16(String val16) {
        this.val16 = val16;
    }

    /**
     * @param val17 the val17 to set
     */
    public void setVal17(String val17) {
        this.val17 = val17;
    }

    /**
     * @param val18 the val18 to set
     */
    public void setVal18(String val18) {
        this.val18 = val18;
    }

    /**
     * @param val19 the val19 to set
     */
    public void setVal19(String val19) {
        this.val19 = val19;
    }

    /**
     * @param val20 the val20 to set
     */
    public void setVal20(String val20) {
        this.val20 = val20;
    }

    /**
     * @param val21 the val21 to set
     */
    public void setVal21(String val21) {
        this.val21 = val21;
    }

    /**
     * @param val22 the val22 to set
     */
    public void setVal22(String val22) {
        this.val22 = val22;
    }

    /**
     * @param val23 the val23 to set
     */
    public void setVal23(String val23) {
        this.val23 = val23;
    }

    /**
     * @param val24 the val24 to set
     */
    public void setVal24(String val24) {
        this.val24 = val24;
    }

    /**
     * @param val25 the val25 to set
     */
    public void setVal25(String val25) {
        this.val25 = val25;
    }

    /**
     * @param val26 the val26 to set
     */
    public void setVal26(String val26) {
        this.val26 = val26;
    }

    /**
     * @param val27 the val27 to set
     */
    public void setVal27(String val27) {
        this.val27 = val27;
    }

    /**
     * @param val28 the val28 to set
     */
    public void setVal28(String val28) {
        this.val28 = val28;
    }

    /**
     * @param val29 the val29 to set
     */
    public void setVal29(String val29) {
        this.val29 = val29;
    }

    /**
     * @param val30 the val30 to set
     */
    public void setVal30(String val30) {
        this.val30 = val30;
    }

    /**
     * @param val31 the val31 to set
     */
    public void setVal31(String val31) {
        this.val31 = val31;
    }

    /**
     * @param val32 the val32 to set
     */
    public void setVal32(String val32) {
        this.val32 = val32;
    }

    /**
     * @param val33 the val33 to set
     */
    public void setVal33(String val33) {
        this.val33 = val33;
    }

    /**
     * @param val34 the val34 to set
     */
    public void setVal34(String val34) {
        this.val34 = val34;
    }

    /**
     * @param val35 the val35 to set
     */
    public void setVal35(String val35) {
        this.val35 = val35;
    }

    /**
     * @param val36 the val36 to set
     */
    public void setVal36(String val36) {
        this.val36 = val36;
    }

    /**
     * @param val37 the val37 to set
     */
    public void setVal37(String val37) {
        this.val37 = val37;
    }

    /**
     * @param val38 the val38 to set
     */
    public void setVal38(String val38) {
        this.val38 = val38;
    }

    /**
     * @param val39 the val39 to set
     */
    public void setVal39(String val39) {
        this.val39 = val39;
    }

    /**
     * @param val40 the val40 to set
     */
    public void setVal40(String val40) {
        this.val40 = val40;
    }

    /**
     * @param val41 the val41 to set
     */
    public void setVal41(String val41) {
        this.val41 = val41;
    }

    /**
     * @param val42 the val42 to set
     */
    public void setVal42(String val42) {
        this.val42 = val42;
    }

    /**
     * @param val43 the val43 to set
     */
    public void setVal43(String val43) {
        this.val43 = val43;
    }

    /**
     * @param val44 the val44 to set
     */
    public void setVal44(String val44) {
        this.val44 = val44;
    }

    /**
     * @param val45 the val45 to set
     */
    public void setVal45(String val45) {
        this.val45 = val45;
    }
}
