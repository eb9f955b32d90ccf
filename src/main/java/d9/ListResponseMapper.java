/*
 * getList returns null until list is set by reflection, since no constructor or setter assigns it.
 */
package d9;

import com.prisavia.location.data.api.bean.UserInfo;

import java.util.List;

/** The friend list. */
public class ListResponseMapper {

    private List<UserInfo> list;

    public List<UserInfo> getList() {
        return list;
    }
}
