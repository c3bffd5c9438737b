package com.lantevo.math;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class Variables {
	private List<Object> datas = new Vector<>();
	private List<VarModel> models = new Vector<>();
	/**
	 * Values given through put live here and are searched first, since this map is registered in
	 * the constructor.
	 */
	private Map internal = new HashMap();
	
	public Variables() {
		this.add(internal, MapVarModel.mapVarModel);
	}
	public Variables(Object data, VarModel model) {
		this();
		this.add(data,model);
	}
	
	
	public void add(Object data, VarModel model) {
		datas.add(data);
		models.add(model);
	}
	public void put(String name, Object value) {
		internal.put(name,value);
	}
	/**
	 * Models are searched in the order added; the first that does not throw wins.
	 */
	public double get(String name) throws NullValueException {
		for (int i=0; i<datas.size(); i++) {
			try {
				return models.get(i).get(datas.get(i), name);
			} catch (NullValueException ex) {
				// not found in this model, try the next one
			}
		}
		throw new NullValueException();
	}
	
	/**
	 * The copy searches its own map first, which starts with this object's values, then this
	 * object's map and the other sources; puts to the copy stay in the copy.
	 */
	public Variables copy() {
		Variables variables = new Variables();
		for (int i=0; i<datas.size(); i++) variables.datas.add(datas.get(i));
		for (int i=0; i<models.size(); i++) variables.models.add(models.get(i));
		for (Object key : internal.keySet()) variables.internal.put(key, internal.get(key));
		return variables;
	}
}
