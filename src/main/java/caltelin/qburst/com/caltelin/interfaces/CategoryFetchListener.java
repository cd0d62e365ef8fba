/*
 * Reports the category fetch: success receives a list of category items, failure an error string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import java.util.List;

import caltelin.qburst.com.caltelin.models.CategoryResponseModel;

public interface CategoryFetchListener extends BaseAPIInterface
{
    void categoryFetchSuccess(List<CategoryResponseModel.CategoryItem> categoryItems);

    void categoryFetchFailure(String error);
}
