/*
 * Jackson-bound pair of an action string and a list of field names, read from and written to the
 * JSON keys action and operFields.
 */
package com.huawei.vmf.adapter.fservice.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class VmfJsonObject {
	@JsonProperty("operFields")
	public List<String> operFields;
	@JsonProperty("action")
	public String action;

	public VmfJsonObject() {
		// Starts with an empty list so addOperField works on a fresh object; setOperFields swaps
		// in the caller's list object itself.
		operFields = new ArrayList<>();
	}

	public void addOperField(String classField) {
		operFields.add(classField);
	}

	public List<String> getOperFields() {
		return operFields;
	}

	public String getAction() {
		return action;
	}

	@JsonProperty("operFields")
	public void setOperFields(List<String> operFields) {
		this.operFields = operFields;
	}

	@JsonProperty("action")
	public void setAction(String action) {
		this.action = action;
	}
}
