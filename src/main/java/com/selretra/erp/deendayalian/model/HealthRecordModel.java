/*
 * Holds one health record as a plain mutable bean. Every field is a String that starts null, and
 * each getter returns exactly what its setter last stored, with no parsing, trimming or
 * validation. Measurements, dates and audit stamps stay in whatever text form the caller supplies,
 * so any conversion or range check has to happen outside the class. Unlike the homework and leave
 * models, it does not implement Serializable.
 */
package com.selretra.erp.deendayalian.model;

public class HealthRecordModel {
	/**
	 * The identifier fields are free text, and nothing here checks that they are set, numeric or
	 * consistent with one another.
	 */
	private String MemberHeathID;
	private String ClientID;
	private String InstituteID;
	private String MemberID;
	private String BloodGroupTerm;
	/**
	 * Height and Weight are text, so a value such as "120" carries no unit and is not checked to
	 * be a number.
	 */
	private String Height;
	private String Weight;
	private String AllergiesIfAny;
	private String SpecificDiseasSuffered;
	private String OperationUndergone;
	private String AnyOtheDiseasesForWhichTheChildIsOnRegular;
	private String Medicatoin;
	private String ColourFearIfAny;
	/**
	 * DateOfLastUpdate is separate from UpdateOn below, and setting one leaves the other
	 * unchanged.
	 */
	private String DateOfLastUpdate;
	private String FamilyDoctorName;
	private String ContactNo;
	/**
	 * PatientID is stored apart from MemberID, and nothing here links the two.
	 */
	private String PatientID;
	/**
	 * The create and update stamps are not filled in automatically; they hold only what a caller
	 * sets.
	 */
	private String CreateOn;
	private String CreateBy;
	private String UpdateOn;
	private String UpdateBy;
	/**
	 * Each accessor pair reads or writes one field directly. A setter replaces the old value, null
	 * included, and touches no other field.
	 */
	public String getMemberHeathID() {
		return MemberHeathID;
	}
	public void setMemberHeathID(String memberHeathID) {
		MemberHeathID = memberHeathID;
	}
	public String getClientID() {
		return ClientID;
	}
	public void setClientID(String clientID) {
		ClientID = clientID;
	}
	public String getInstituteID() {
		return InstituteID;
	}
	public void setInstituteID(String instituteID) {
		InstituteID = instituteID;
	}
	public String getMemberID() {
		return MemberID;
	}
	public void setMemberID(String memberID) {
		MemberID = memberID;
	}
	public String getBloodGroupTerm() {
		return BloodGroupTerm;
	}
	public void setBloodGroupTerm(String bloodGroupTerm) {
		BloodGroupTerm = bloodGroupTerm;
	}
	public String getHeight() {
		return Height;
	}
	public void setHeight(String height) {
		Height = height;
	}
	public String getWeight() {
		return Weight;
	}
	public void setWeight(String weight) {
		Weight = weight;
	}
	public String getAllergiesIfAny() {
		return AllergiesIfAny;
	}
	public void setAllergiesIfAny(String allergiesIfAny) {
		AllergiesIfAny = allergiesIfAny;
	}
	public String getSpecificDiseasSuffered() {
		return SpecificDiseasSuffered;
	}
	public void setSpecificDiseasSuffered(String specificDiseasSuffered) {
		SpecificDiseasSuffered = specificDiseasSuffered;
	}
	public String getOperationUndergone() {
		return OperationUndergone;
	}
	public void setOperationUndergone(String operationUndergone) {
		OperationUndergone = operationUndergone;
	}
	public String getAnyOtheDiseasesForWhichTheChildIsOnRegular() {
		return AnyOtheDiseasesForWhichTheChildIsOnRegular;
	}
	public void setAnyOtheDiseasesForWhichTheChildIsOnRegular(String anyOtheDiseasesForWhichTheChildIsOnRegular) {
		AnyOtheDiseasesForWhichTheChildIsOnRegular = anyOtheDiseasesForWhichTheChildIsOnRegular;
	}
	public String getMedicatoin() {
		return Medicatoin;
	}
	public void setMedicatoin(String medicatoin) {
		Medicatoin = medicatoin;
	}
	public String getColourFearIfAny() {
		return ColourFearIfAny;
	}
	public void setColourFearIfAny(String colourFearIfAny) {
		ColourFearIfAny = colourFearIfAny;
	}
	public String getDateOfLastUpdate() {
		return DateOfLastUpdate;
	}
	public void setDateOfLastUpdate(String dateOfLastUpdate) {
		DateOfLastUpdate = dateOfLastUpdate;
	}
	public String getFamilyDoctorName() {
		return FamilyDoctorName;
	}
	public void setFamilyDoctorName(String familyDoctorName) {
		FamilyDoctorName = familyDoctorName;
	}
	public String getContactNo() {
		return ContactNo;
	}
	public void setContactNo(String contactNo) {
		ContactNo = contactNo;
	}
	public String getPatientID() {
		return PatientID;
	}
	public void setPatientID(String patientID) {
		PatientID = patientID;
	}
	public String getCreateOn() {
		return CreateOn;
	}
	public void setCreateOn(String createOn) {
		CreateOn = createOn;
	}
	public String getCreateBy() {
		return CreateBy;
	}
	public void setCreateBy(String createBy) {
		CreateBy = createBy;
	}
	public String getUpdateOn() {
		return UpdateOn;
	}
	public void setUpdateOn(String updateOn) {
		UpdateOn = updateOn;
	}
	public String getUpdateBy() {
		return UpdateBy;
	}
	public void setUpdateBy(String updateBy) {
		UpdateBy = updateBy;
	}
	
	
	
}
