/*
 * Fetches each level of the tree list from TreeListApi (trees, classifications, PIE nodes, derived
 * word roots and words) as suspend calls that pass a base value read at call time. Two calls hand
 * the request to requestNetResult. The others run the API call on Dispatchers.IO inside
 * runToTryCash, show the server message when the status is not 200, and return the response data
 * or null. Callers therefore get null both when the request throws and when the server replies
 * with another status, and a toast has already been shown in either case.
 */
package com.quasalor.tree.list.repo

import app.api.TreeListApi
import app.log2.AppContextHolder
import com.quasalor.http.R
import com.quasalor.http.ktx.requestNetResult
import config.treeview.TreeViewConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.TargetBookStore
import toast.ToastUtil

object ListModeRepo {
    /**
     * Returns the target book id only when only-target-words mode is on, otherwise an empty
     * string. It is read on every request, so changing that setting affects the next call.
     */
    private fun getBaseUrl(): String {
        var baseUrl = ""
        if (TreeViewConfig.isOnlyTargetWords()) {
            baseUrl = TargetBookStore.getBookId()
        }
        return baseUrl
    }

    // Runs the request; on any exception other than cancellation shows a network error toast and returns null.
    private suspend fun <T> runToTryCash(block: suspend () -> T): T? {
        return try {
            block()
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of being caught below,
            // toasted and turned into null.
            throw e
        } catch (e: Exception) {
            ToastUtil.show(AppContextHolder.application.getString(R.string.please_check_the_network_connection))
            null
        }
    }

    suspend fun tree(type: String) = getBaseUrl().let { baseUrl ->
        requestNetResult { TreeListApi.getApi().listTrees(baseUrl, type) }
    }

    suspend fun treeClassification2(type: String, classification1: String) = getBaseUrl().let { baseUrl ->
        runToTryCash {
            val response =
                withContext(Dispatchers.IO) { TreeListApi.getApi().listClassifications(baseUrl, type, classification1) }
            // A request that completes but reports any status other than 200, for example 500, is
            // a failure: the server's msg is shown and the data is dropped.
            if (response.status != 200) {
                ToastUtil.show(response.msg)
                null
            } else {
                response.data
            }
        }
    }

    suspend fun treeDerivedWordRoot(type: String, pieEtymology: String, classification1: String, classification2: String) =
        runToTryCash {
            val response = withContext(Dispatchers.IO) {
                // The base value is read inside the IO block here, whereas treeClassification2 and
                // treePie read it before switching threads.
                val baseUrl = getBaseUrl()
                TreeListApi.getApi().listDerivedWordRoots(baseUrl, type, pieEtymology, classification1, classification2)
            }
            if (response.status != 200) {
                ToastUtil.show(response.msg)
                null
            } else {
                response.data
            }
        }

    suspend fun treeDerivedWordRootList(from: String, pieEtymology: String, word: String) =
        requestNetResult {
            val baseUrl = getBaseUrl()
            TreeListApi.getApi().listDerivedWordRootItems(from, baseUrl, pieEtymology, word)
        }

    suspend fun treePie(type: String, classification1: String, classification2: String) =
        getBaseUrl().let { baseUrl ->
            runToTryCash {
                val response = withContext(Dispatchers.IO) {
                    TreeListApi.getApi().listPieNodes(baseUrl, type, classification1, classification2)
                }
                if (response.status != 200) {
                    ToastUtil.show(response.msg)
                    null
                } else {
                    response.data
                }
            }
        }

    suspend fun treeWordByOffset(pieEtymology: String, derivedWordRoot: String, size: Int, offset: Int) =
        runToTryCash {
            val response = withContext(Dispatchers.IO) {
                val baseUrl = getBaseUrl()
                // size and offset are passed through unchanged, together with a fixed -1 as the
                // fifth argument.
                TreeListApi.getApi().listWords(baseUrl, pieEtymology, derivedWordRoot, size, -1, offset)
            }
            if (response.status != 200) {
                ToastUtil.show(response.msg)
                null
            } else {
                response.data
            }
        }


}
