package com.dornetor.bean;

/**
 * Pairs one PassengerBean.DataBean entry with the inherited selection flag; the one-argument
 * constructor leaves the flag at its default false.
 */
public class TestBean extends SelectedBean {
	private PassengerBean.DataBean data;

	public TestBean(PassengerBean.DataBean data) {
		super();
		this.data = data;
	}

	public TestBean(PassengerBean.DataBean data, boolean isSelected) {
		super();
		this.data = data;
		this.setSelected(isSelected);
	}

	/**
	 * Despite its name, this returns the wrapped passenger entry, not a string.
	 */
	public PassengerBean.DataBean getName() {
		return data;
	}

	public void setName(PassengerBean.DataBean data) {
		this.data = data;
	}

}
