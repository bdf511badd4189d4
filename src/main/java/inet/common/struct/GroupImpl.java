/*
 * Group backed by id and name for the interface getters. categoryId and description can be set but
 * are not read by any method of this class.
 */
package inet.common.struct;

/** Grupa kodów z GroupTbl. */
public class GroupImpl implements Group {
	private int id;
	private int categoryId;
	private String name;
	private String description;

	@Override
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
