/*
 * Fetches book categories over the network through requestNetResult. The primary list puts a fixed
 * "mine" entry ahead of the server's categories on success. When the request fails with an
 * exception, it returns that entry alone, after toasting the message of a NetToastError. The
 * secondary lookup returns the server's list, or null on failure.
 */
package com.lorvato.renviro.module.book.repo

import com.quasalor.http.bean.book.BookCategoryRequestBean
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import toast.ToastUtil

class BookCategoryRepo {

    suspend fun primaryCategory(): List<BookCategoryRequestBean>?{
        val primaryList = mutableListOf<BookCategoryRequestBean>()
        requestNetResult{ primaryCategoriesRequest() }.apply {
            if(isSuccess){
                val primaryData = getOrThrow()
                // Added first, so the fixed entry sits at index 0 before any server category.
                primaryList.add(BookCategoryRequestBean("mine", "我的书架"))
                primaryList.addAll(primaryData)
                return primaryList
            }else{
                val throwable = exceptionOrNull()
                if(throwable != null){
                    // Only NetToastError is shown to the user; other exceptions fall through
                    // silently to the fallback list.
                    if(throwable is NetToastError){
                        ToastUtil.show(throwable.message)
                    }
                    primaryList.add(BookCategoryRequestBean("mine", "我的书架"))
                    return primaryList
                }
            }
        }
        // Reached only when the request failed and exceptionOrNull gave null.
        return null
    }

    suspend fun secondaryCategory(id: String): List<BookCategoryRequestBean>?{
        requestNetResult { secondaryCategoriesRequest(id) }.apply {
            if(isSuccess){
                // On failure this method gives null, with no fallback list, unlike
                // primaryCategory.
                return getOrNull()
            }
        }
        return null
    }


}
