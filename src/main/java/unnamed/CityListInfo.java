/*
 * Collects every "City" child into cities; hasData is set once during parsing and is not updated
 * if the list changes later.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The regions one level below a region, one "City" element each.
 */
public final class CityListInfo extends Result {

    public List<City> cities = new ArrayList<City>();
    public boolean hasData;

    public CityListInfo(Response root) {
        super(root);
        for (Response node : root.getList("City")) {
            cities.add(new City(node));
        }
        hasData = !cities.isEmpty();
    }
}
