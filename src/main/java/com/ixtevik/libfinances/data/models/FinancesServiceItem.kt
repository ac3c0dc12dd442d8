/*
 * Service entry whose mutable fields all default to empty strings, so a no-argument constructor
 * exists.
 */
package com.ixtevik.libfinances.data.models

data class FinancesServiceItem(var id: String = "",
                               var title: String = "",
                               var description: String = "",
                               var imageUrl: String = "")
