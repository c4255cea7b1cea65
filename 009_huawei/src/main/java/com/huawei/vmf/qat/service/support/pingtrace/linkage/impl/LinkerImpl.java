/*
 * Builds a schema from a path with the injected SchemaBuilder, loads the XML at another path
 * against it with the injected MOXMLBuilder, and collects the objects of the linkage type.
 * parseEvent then walks each linkage down through events and conditions to branches, reading
 * attributes and child types by position. Both builders must be set through the setters before
 * link is called, because getSchema and getMOXML dereference them directly. The unset methods
 * clear a builder only when the very same instance is passed. eventMOs is instance state
 * overwritten by every link call.
 */
package com.huawei.vmf.qat.service.support.pingtrace.linkage.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.qat.service.support.pingtrace.linkage.Branch;
import com.huawei.vmf.qat.service.support.pingtrace.linkage.Condition;
import com.huawei.vmf.qat.service.support.pingtrace.linkage.Event;
import com.huawei.vmf.qat.service.support.pingtrace.linkage.Linker;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LinkerImpl implements Linker
{
	/**
	 * Passed to Schema.getMOType to find the type of linkage objects in the loaded XML.
	 */
	private static final String LINKAGE_XPATH = "/bizlinkage/linkages/linkage";
	
	private SchemaBuilder schemaBuilder;
	
	private MOXMLBuilder moXMLBuilder;
	
	/**
	 * Replaced on each link call and read only inside that call's loop.
	 */
	private List<LightMO> eventMOs;

	@Override
	public List<Event> link(String schemaPath, String xmlPath)
	{
		List<Event> events = new ArrayList<Event>();

		// This overload returns an empty list when no schema is built; the scoped overload returns
		// null instead.
		Schema schema = getSchema(schemaPath);
		if (null == schema)
		{
			return events;
		}

		LightMOTree moXML = getMOXML(xmlPath, schema);
		MOType motype = schema.getMOType(LINKAGE_XPATH);
		eventMOs = moXML.getMOList(motype);
		
		// Every linkage adds its events to the same list, in the order getMOList returns them.
		for (LightMO mo : eventMOs)
		{
			parseEvent(mo, events);
		}

		return events;
	}
	
	@Override
	public List<Event> link(String schemaPath, String xmlPath, String scope)
	{
		// Stays null when the schema cannot be built or when no linkage matches the scope, so
		// callers must handle null.
		List<Event> events = null;

		Schema schema = getSchema(schemaPath);
		if (null == schema)
		{
			return events;
		}

		LightMOTree moXML = getMOXML(xmlPath, schema);
		MOType motype = schema.getMOType(LINKAGE_XPATH);
		eventMOs = moXML.getMOList(motype);
		
		for (LightMO mo : eventMOs)
		{
			MOType eventMOType = mo.getMOType();
			List<AttributeType> attributes = eventMOType.getAllAttributeTypeList();
			
			// The first attribute of the linkage type is taken as its scope, compared by
			// case-sensitive String.equals; a null scope argument never matches.
			String attributeScope = mo.getAttributeValue(attributes.get(0));
			if (attributeScope.equals(scope)) 
			{
				// Only the first matching linkage is parsed, and break skips any later linkage
				// with the same scope.
				events = new ArrayList<Event>();
				parseEvent(mo, events);
				break;
			}
		}

		return events;
	}
	
	public void unsetMOXMLBuilder(MOXMLBuilder moXMLBuilder)
	{
		// Uses reference comparison, so a different builder instance leaves the field unchanged.
		if (this.moXMLBuilder != moXMLBuilder)
		{
			return;
		}

		this.moXMLBuilder = null;
	}

	public void unsetSchemaBuilder(SchemaBuilder schemaBuilder)
	{
		if (this.schemaBuilder != schemaBuilder)
		{
			return;
		}

		this.schemaBuilder = null;
	}

	private LightMOTree getMOXML(String xmlPath, Schema schema)
	{
		// Requires setMoXMLBuilder to have been called.
		LightMOTree moXML = moXMLBuilder.buildMOXMLByURL(xmlPath, schema);
		return moXML;
	}

	private Schema getSchema(String schemaPath)
	{
		return schemaBuilder.buildSchema(schemaPath);
	}

	/*
	 * Reads the widget, enable and evaluation attributes of every child of the
	 * given branches element.
	 */
	private List<Branch> parseBranch(LightMO mo)
	{
		MOType motype = mo.getMOType();
		List<MOType> childMOType = motype.getDirectChildrenMOType();
		// Only the first direct child type is read; its children are the individual branch
		// entries.
		List<LightMO> mos = mo.getChildren(childMOType.get(0));
		List<Branch> branches = new ArrayList<Branch>(mos.size());
		Branch branch = null;

		for (Iterator<LightMO> iteratorBranch = mos.iterator(); iteratorBranch.hasNext();)
		{
			LightMO branchMO = iteratorBranch.next();
			MOType branchMOType = branchMO.getMOType();
			List<AttributeType> attributes = branchMOType.getAllAttributeTypeList();
			branch = new Branch();
			// Attributes map by position: with attribute types [a, b, c], a's value becomes the
			// widget, b's the enable and c's the evaluation, so the schema's attribute order
			// decides the mapping.
			branch.setWidget(branchMO.getAttributeValue(attributes.get(0)));
			branch.setEnable(branchMO.getAttributeValue(attributes.get(1)));
			branch.setEvaluation(branchMO.getAttributeValue(attributes.get(2)));
			branches.add(branch);
		}

		return branches;
	}

	/*
	 * Builds one event per child of the linkage element; each condition takes its
	 * main branches from the first child type and, if present, its inverse
	 * branches from the second.
	 */
	private void parseEvent(LightMO mo, List<Event> events)
	{
		MOType motype = mo.getMOType();
		List<MOType> childMOType = motype.getDirectChildrenMOType();
		List<LightMO> mos = mo.getChildren(childMOType.get(0));
		Event event = null;
		List<Condition> conditions = null;
		Condition condition = null;
		for (Iterator<LightMO> eventIterator = mos.iterator(); eventIterator.hasNext();)
		{
			event = new Event();
			LightMO eventMO = eventIterator.next();
			MOType eventMOType = eventMO.getMOType();
			List<AttributeType> eventAttributes = eventMOType.getAllAttributeTypeList();
			// Position 0 gives the widget and position 1 the method.
			event.setWidget(eventMO.getAttributeValue(eventAttributes.get(0)));
			event.setMethod(eventMO.getAttributeValue(eventAttributes.get(1)));

			List<MOType> childEventMOType = eventMOType.getDirectChildrenMOType();
			List<LightMO> conditionMOs = eventMO.getChildren(childEventMOType.get(0));
			// A fresh list per event keeps the events from sharing conditions.
			conditions = new ArrayList<Condition>(conditionMOs.size());

			for (Iterator<LightMO> conditionIterator = conditionMOs.iterator(); conditionIterator.hasNext();)
			{
				condition = new Condition();
				LightMO conditionMO = conditionIterator.next();
				MOType conditionMOType = conditionMO.getMOType();
				List<AttributeType> conditionAttributes = conditionMOType.getAllAttributeTypeList();
				// The condition's first attribute becomes its expression.
				condition.setExpression(conditionMO.getAttributeValue(conditionAttributes.get(0)));
				List<MOType> childConditionMOType = conditionMOType.getDirectChildrenMOType();
				List<LightMO> mainBrancheMOs = conditionMO.getChildren(childConditionMOType.get(0));
				// Only the first element of the main-branches type is parsed; any further ones are
				// ignored.
				LightMO mainBranch = mainBrancheMOs.get(0);

				List<Branch> mainBranches = parseBranch(mainBranch);
				// The empty default keeps inverseBranches non-null when the condition has a single
				// child type.
				List<Branch> inverseBranches = new ArrayList<Branch>();
				if (childConditionMOType.size() > 1)
				{
					List<LightMO> inverseBrancheMOs = conditionMO.getChildren(childConditionMOType.get(1));
					// As with the main branches, only the first inverse-branches element is read.
					LightMO inverseBranch = inverseBrancheMOs.get(0);
					inverseBranches = parseBranch(inverseBranch);
				}

				condition.setMainBranches(mainBranches);
				condition.setInverseBranches(inverseBranches);
				conditions.add(condition);
			}
			event.setConditions(conditions);
			// The event is added only after all its conditions are parsed, so a failure partway
			// leaves it out of the list.
			events.add(event);
		}
	}

	/**
	 * @param moXMLBuilder
	 *            the moXMLBuilder to set
	 */
	public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
	{
		// Must be set before link; otherwise getMOXML fails on the null builder.
		this.moXMLBuilder = moXMLBuilder;
	}

	/**
	 * @param schemaBuilder
	 *            the schemaBuilder to set
	 */
	public void setSchemaBuilder(
			SchemaBuilder schemaBuilder)
	{
		// Must be set before link; otherwise getSchema fails on the null builder.
		this.schemaBuilder = schemaBuilder;
	}

}
