/*
 * Collects the parsed basic models in creation order, the couplings between them, and a public
 * name-to-value map of constants. Models join through their own constructor; getBM returns the
 * first model with the given name, or null.
 */
package ecml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BasicModelSet {
	private List<BasicModel> bmodels;
	private List<CouplingInfo> coupling_list;
	public HashMap<String,String> constmap = new HashMap<String,String>();
	
	public BasicModelSet(){
		bmodels = new ArrayList<>();
		coupling_list = new ArrayList<>();
	}
	public BasicModel[] getModels(){
		return bmodels.toArray(new BasicModel[bmodels.size()]);
	}
	void addBasicModel(BasicModel bmodel){
		bmodels.add(bmodel);
	}
	public void removeBasicModel(BasicModel bmodel){
		bmodels.remove(bmodel);
	}
	void addCouplingInfo(CouplingInfo info){
		coupling_list.add(info);
	}
	public CouplingInfo[] getInfos(){
		return coupling_list.toArray(new CouplingInfo[coupling_list.size()]);
	}
	public BasicModel getBM(String name){
		for(BasicModel bm : bmodels)
			if (bm.getName().equals(name))
				return bm;
		return null;
	}
}
