// Stand-in for the maker's framework page: the total count and the records of one page.
package com.tormeria.framework.page;

import java.util.List;

import lombok.Data;

@Data
public class PageResult<T> {
    private Long total;
    private List<T> records;
}
